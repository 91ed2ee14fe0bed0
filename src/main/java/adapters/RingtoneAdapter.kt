package adapters

import models.SoundItem

/** dogRingtoneActivity's list of dog_data.json: a tap opens SoundActivity on "dogScreen". */
class RingtoneAdapter(sounds: List<SoundItem>) :
    SoundRowAdapter(sounds.map { it.name }, sounds.map { it.image }, sounds.indices.map { it.toString() }, "dogScreen")
