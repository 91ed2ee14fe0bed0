package adapters

import android.app.Activity
import repository.FavouritesRepository

/** favourititesActivity's list: a tap opens SoundActivity on "fvrt" at the favourite's key. */
class FavouritesAdapter(favourites: List<FavouritesRepository.FavouriteItem>, activity: Activity) :
    SoundRowAdapter(favourites.map { it.name }, favourites.map { it.image }, favourites.map { it.key }, "fvrt", activity)
