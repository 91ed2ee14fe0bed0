package adapters

import models.SoundItem

/** dogTrollActivity's list of trolling_data.json: a tap opens SoundActivity on "troll". */
class TrollAdapter(sounds: List<SoundItem>) :
    SoundRowAdapter(sounds.map { it.name }, sounds.map { it.image }, sounds.indices.map { it.toString() }, "troll")
