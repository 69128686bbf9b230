/*
 * Binds one item_like cell for a HomeListDataItem.Like: the title, author and description text,
 * plus a center-cropped cover image.
 */
package io.legado.app.ui.main.home

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.snowfox.novel.R
import image.ImageLoader
import io.legado.app.data.entities.HomeListData

class LikeListAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_like) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        // This is a smart cast, so every item in this adapter's data must be a Like; any other
        // type makes the cast throw ClassCastException.
        item as HomeListData.HomeListDataItem.Like
        val ivImage = holder.getView<ImageView>(R.id.iv_image)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val tvAuthor = holder.getView<TextView>(R.id.tv_author)
        val tvDesc = holder.getView<TextView>(R.id.tv_desc)
        tvTitle.text = item.title
        tvAuthor.text = item.author
        tvDesc.text = item.desc

        ImageLoader.load(context, item.img).apply(RequestOptions().transform(CenterCrop())).into(ivImage)
    }

}
