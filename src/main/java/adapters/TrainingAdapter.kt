package adapters

import android.app.Activity
import models.SoundItem

/** dogTrainingActivity's list of training_data.json: a tap opens SoundActivity on "training". */
class TrainingAdapter(activity: Activity, sounds: List<SoundItem>) :
    SoundRowAdapter(sounds.map { it.name }, sounds.map { it.image }, sounds.indices.map { it.toString() }, "training", activity)
