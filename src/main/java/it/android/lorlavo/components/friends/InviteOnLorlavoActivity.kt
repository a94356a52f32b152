/*
 * Opens a modal screen titled with match_enroll_a_friend whose content is a new
 * InviteOnLorlavoFragment, built on each getFragment call. start launches it from any
 * AppCompatActivity.
 */
package it.android.lorlavo.components.friends

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import io.caldeno.android.ui.ModalActivity

import it.android.lorlavo.R

/**
 * The modal shell shows InviteOnLorlavoFragment under the enroll-a-friend title.
 */
class InviteOnLorlavoActivity : ModalActivity() {
	companion object {
		fun start(activity: AppCompatActivity) {
			activity.startActivity(Intent(activity, InviteOnLorlavoActivity::class.java))
		}
	}

	override fun getActivityTitle(): Int {
		return R.string.match_enroll_a_friend
	}

	override fun getFragment(): Fragment {
		return InviteOnLorlavoFragment.newInstance()
	}
}
