/*
 * Starts a Glide request for a path in a context; callers add the options and the target.
 */
package image

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

object ImageLoader {
    fun load(context: Context, path: String?): RequestBuilder<Drawable> {
        return Glide.with(context).load(path)
    }
}
