/*
 * Binds one item_book cell for the three ranked book types of a rank group. convert copies the
 * item's image URL, title and author into the three fields, then fills the text views from them
 * and loads a center-cropped cover.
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

class HotListAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_book) {

    /**
     * These are scratch values for the item being bound in convert; nothing else in this adapter
     * reads them.
     */
    var imageUrl = ""
    var bookTitle = ""
    var bookAuthor = ""

    override fun convert(holder: BaseViewHolder, item: Any) {
        val ivImage = holder.getView<ImageView>(R.id.iv_image)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val tvAuthor = holder.getView<TextView>(R.id.tv_author)
        // Recommend, NewBook and Popular share img, title and author, so each branch copies the
        // same three values.
        when(item){
            is HomeListData.HomeListDataItem.RankList.Recommend -> { imageUrl = item.img; bookTitle = item.title; bookAuthor = item.author }
            is HomeListData.HomeListDataItem.RankList.NewBook -> { imageUrl = item.img; bookTitle = item.title; bookAuthor = item.author }
            is HomeListData.HomeListDataItem.RankList.Popular -> { imageUrl = item.img; bookTitle = item.title; bookAuthor = item.author }
        }
        tvTitle.text = bookTitle
        tvAuthor.text = bookAuthor
        ImageLoader.load(context, imageUrl).apply(RequestOptions().transform(CenterCrop())).into(ivImage)
    }

}
