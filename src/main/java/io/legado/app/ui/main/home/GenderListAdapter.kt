/*
 * Binds book rows from Man or Female items of a mixed list, showing the title, the author and a
 * center-cropped cover.
 */
package io.legado.app.ui.main.home

import android.widget.ImageView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.snowfox.novel.R
import image.ImageLoader
import io.legado.app.data.entities.HomeListData

class GenderListAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_book) {

    /**
     * An item that is neither Man nor Female returns at once, setting no view of its row. For the
     * others, Glide loads img with the adapter's context and center-crops it into iv_image.
     */
    override fun convert(holder: BaseViewHolder, item: Any) {
        // Man and Female expose the same img, title and author fields and are read identically.
        val (img, title, author) = when (item) {
            is HomeListData.HomeListDataItem.Sex.Man -> Triple(item.img, item.title, item.author)
            is HomeListData.HomeListDataItem.Sex.Female -> Triple(item.img, item.title, item.author)
            else -> return
        }
        holder.setText(R.id.tv_title, title)
        holder.setText(R.id.tv_author, author)
        ImageLoader.load(context, img).apply(RequestOptions().transform(CenterCrop()))
            .into(holder.getView<ImageView>(R.id.iv_image))
    }

}
