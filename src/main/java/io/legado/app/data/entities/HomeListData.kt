/*
 * Maps a home-page JSON payload into Kotlin objects through Gson, where each SerializedName gives
 * the JSON key a property reads from. HomeListData is the top-level JSON array, and each element
 * is a HomeListDataItem section. A section may carry banner entries, liked entries, a ranking
 * group with new-book, popular and recommend lists, and a female and man split. Every leaf entry
 * holds the same five strings: author, desc, img, tag and title.
 */
package io.legado.app.data.entities

import com.google.gson.annotations.SerializedName

/**
 * Being an ArrayList subclass lets Gson fill it straight from a top-level JSON array, with each
 * element read as HomeListDataItem.
 */
class HomeListData : ArrayList<HomeListData.HomeListDataItem>() {
    /**
     * This and the other overrides only call ArrayList's own version, so lookup and removal match
     * elements by equals, which the data class bases on all five constructor properties.
     */
    override fun contains(element: HomeListDataItem): Boolean {
        return super.contains(element)
    }

    /**
     * Returns -1 when no element is equal, for example on an empty list.
     */
    override fun indexOf(element: HomeListDataItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: HomeListDataItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Throws IndexOutOfBoundsException when index is outside 0 until size, and shifts later
     * elements down by one.
     */
    override fun removeAt(index: Int): HomeListDataItem {
        return super.removeAt(index)
    }

    /**
     * Removes only the first equal element and returns false when none matches.
     */
    override fun remove(element: HomeListDataItem): Boolean {
        return super.remove(element)
    }

    /**
     * Only name is declared non-null here. Gson sets fields by reflection, so a key missing from
     * the JSON can still leave a non-null property holding null.
     */
    data class HomeListDataItem(
        @SerializedName("banner")
        var banner: List<Banner>?,
        @SerializedName("like")
        var like: List<Like>?,
        @SerializedName("name")
        var name: String,
        @SerializedName("rank_list")
        var rankList: RankList?,
        @SerializedName("sex")
        var sex: Sex?
    ) {
        data class Like(
            @SerializedName("author")
            var author: String,
            @SerializedName("desc")
            var desc: String,
            @SerializedName("img")
            var img: String,
            @SerializedName("tag")
            var tag: String,
            @SerializedName("title")
            var title: String
        )

        /**
         * The three lists come from the rank_list object's new_book, popular and recommend keys.
         */
        data class RankList(
            @SerializedName("new_book")
            var newBook: List<NewBook>,
            @SerializedName("popular")
            var popular: List<Popular>,
            @SerializedName("recommend")
            var recommend: List<Recommend>
        ) {
            data class NewBook(
                @SerializedName("author")
                var author: String,
                @SerializedName("desc")
                var desc: String,
                @SerializedName("img")
                var img: String,
                @SerializedName("tag")
                var tag: String,
                @SerializedName("title")
                var title: String
            )

            data class Popular(
                @SerializedName("author")
                var author: String,
                @SerializedName("desc")
                var desc: String,
                @SerializedName("img")
                var img: String,
                @SerializedName("tag")
                var tag: String,
                @SerializedName("title")
                var title: String
            )

            data class Recommend(
                @SerializedName("author")
                var author: String,
                @SerializedName("desc")
                var desc: String,
                @SerializedName("img")
                var img: String,
                @SerializedName("tag")
                var tag: String,
                @SerializedName("title")
                var title: String
            )
        }

        /**
         * The male list is read from the JSON key "man".
         */
        data class Sex(
            @SerializedName("female")
            var female: List<Female>,
            @SerializedName("man")
            var man: List<Man>
        ) {

            data class Female(
                @SerializedName("author")
                var author: String,
                @SerializedName("desc")
                var desc: String,
                @SerializedName("img")
                var img: String,
                @SerializedName("tag")
                var tag: String,
                @SerializedName("title")
                var title: String
            )

            data class Man(
                @SerializedName("author")
                var author: String,
                @SerializedName("desc")
                var desc: String,
                @SerializedName("img")
                var img: String,
                @SerializedName("tag")
                var tag: String,
                @SerializedName("title")
                var title: String
            )
        }

        /**
         * Banner entries share the same five-string layout as Like and the other leaf entries.
         */
        data class Banner(
            @SerializedName("author")
            var author: String,
            @SerializedName("desc")
            var desc: String,
            @SerializedName("img")
            var img: String,
            @SerializedName("tag")
            var tag: String,
            @SerializedName("title")
            var title: String
        )
    }
}
