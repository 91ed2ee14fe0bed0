package models

/** One breed of dog_data.json; every field is the entry's string as read. */
data class DogSound(
    val id: String,
    val name: String,
    val path: String,
    val thumbnail: String,
    val origin: String,
    val height: String,
    val weight: String,
    val popularity: String,
    val life: String,
)
