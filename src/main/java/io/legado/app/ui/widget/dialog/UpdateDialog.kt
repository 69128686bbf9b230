/*
 * Shows a title and a body taken from the fragment arguments, with the same window background and
 * sizing as the review dialog and a single close button. There is no constructor taking values, so
 * callers must put the "title" and "content" keys into the arguments themselves.
 */
package io.legado.app.ui.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.snowfox.novel.R
import com.snowfox.novel.databinding.DialogUpdateBinding
import io.legado.app.base.BaseDialogFragment
import io.legado.app.utils.setLayout
import io.legado.app.utils.viewbindingdelegate.viewBinding

class UpdateDialog : BaseDialogFragment(R.layout.dialog_update, false) {

    private val binding by viewBinding(DialogUpdateBinding::bind)

    override fun onStart() {
        super.onStart()
        setLayout(0.8f, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.background_dialog_info
            )
        )
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // With no bundle, both views keep their layout text; a missing key gives null, which
        // leaves that view empty.
        arguments?.let { bundle ->
            binding.tvTitle.text = bundle.getString("title")
            binding.tvContent.text = bundle.getString("content")
        }

        // The only control; closing returns nothing to the caller.
        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }
}
