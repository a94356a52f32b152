/*
 * Shows a modal screen that crops a picture and hands a path back to the caller. start puts the
 * source URI string in the "uri" extra and launches for a result. getFragment reads that extra, so
 * launching without it crashes. finishWith returns the resulting path under the same "uri" key
 * with RESULT_OK.
 */
package it.android.lorlavo.components.user

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.Fragment

import io.caldeno.android.ui.ModalActivity

import it.android.lorlavo.R

/**
 * Activity for picture crop screen
 */
class CropPictureActivity : ModalActivity() {

    override fun getFragment(): Fragment {
        val imagePath = intent.getStringExtra("uri")!!
        return CropPictureFragment.newInstance(imagePath)
    }

    fun finishWith(absolutePath: String) {
        val intent = Intent()
        intent.putExtra("uri", absolutePath)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun getActivityTitle(): Int {
        return R.string.move_and_crop_picture
    }

    companion object {
        fun start(fragment: Fragment, uri: String, requestCode: Int) {
            val intent = Intent(fragment.activity!!, CropPictureActivity::class.java)
            intent.putExtra("uri", uri)
            fragment.startActivityForResult(intent, requestCode)
        }
    }

}
