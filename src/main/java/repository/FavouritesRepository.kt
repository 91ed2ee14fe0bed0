/*
 * Keeps favourite sounds as one JSON array string under "items" in the private "favourites"
 * preferences. Every change reads the whole list, edits it in memory and writes it all back, so
 * the stored order is the order of adds.
 */
package repository

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

/** Favourite sounds, kept in order added as a JSON array in SharedPreferences, so they survive restarts. */
object FavouritesRepository {
    private const val PREFS = "favourites"
    private const val KEY = "items"

    data class FavouriteItem(val key: String, val name: String, val path: String, val image: String)

    /**
     * A missing entry reads as "[]" and gives an empty list. A stored string that is not a JSON
     * array, or an object lacking one of the four keys, makes org.json throw.
     */
    fun getFavourites(context: Context): MutableList<FavouriteItem> {
        val array = JSONArray(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, "[]"))
        return MutableList(array.length()) { i ->
            val entry = array.getJSONObject(i)
            FavouriteItem(entry.getString("key"), entry.getString("name"), entry.getString("path"), entry.getString("image"))
        }
    }

    /**
     * Nothing checks for duplicates, so adding an equal item twice stores it twice.
     */
    fun addFavourite(context: Context, item: FavouriteItem) {
        save(context, getFavourites(context).apply { add(item) })
    }

    fun removeFavourite(context: Context, item: FavouriteItem) {
        // Removes the first entry equal in all four fields. With no match, the unchanged list is
        // still written back.
        save(context, getFavourites(context).apply { remove(item) })
    }

    private fun save(context: Context, items: List<FavouriteItem>) {
        val array = JSONArray()
        items.forEach {
            array.put(JSONObject().put("key", it.key).put("name", it.name).put("path", it.path).put("image", it.image))
        }
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, array.toString()).apply()
    }
}
