package models

/** One sound of a list JSON file; id is its place in dog_data.json for the dog sounds. */
data class SoundItem(val id: String, val name: String, val path: String, val image: String) {
    /** The favourites key: SoundActivity and the favourites list open the sound at this position. */
    fun key(): String = id
}
