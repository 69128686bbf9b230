/*
 * Shows a text given at construction in a dialog with a custom window background, reading it back
 * from the fragment arguments once the view exists. Both buttons only dismiss it, so it returns no
 * result to the caller.
 */
package io.legado.app.ui.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.snowfox.novel.R
import com.snowfox.novel.databinding.DialogReviewBinding
import io.legado.app.base.BaseDialogFragment
import io.legado.app.utils.setLayout
import io.legado.app.utils.viewbindingdelegate.viewBinding

class ReviewDialog() : BaseDialogFragment(R.layout.dialog_review, false) {

    // Kept in the arguments, so the dialog that the system recreates shows the same content.
    constructor(content: String) : this() {
        arguments = bundleOf("content" to content)
    }

    /**
     * Read on each access; it throws when the no-argument constructor was used, because
     * requireArguments fails without a bundle and !! fails without the key.
     */
    val content: String get() = requireArguments().getString("content")!!

    private val binding by viewBinding(DialogReviewBinding::bind)

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, when the dialog window is set up: 0.8f for width, height
        // wrapping the content.
        setLayout(0.8f, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The ?. chain skips the background if no dialog or window exists yet, rather than
        // failing.
        dialog?.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.background_dialog_info
            )
        )
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvContent.text = content

        binding.btnConfirm.setOnClickListener {
            dismiss()
        }

        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }
}
