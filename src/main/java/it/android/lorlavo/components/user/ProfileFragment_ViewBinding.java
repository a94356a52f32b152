/*
 * Connects a ProfileFragment to the views of its layout and later detaches it again. The
 * constructor looks up each view in source and stores it in a target field. For clickable views it
 * also adds a listener that calls a target method. unbind reverses both steps. Clickable views are
 * also kept in this object's own fields, because unbind must reach them to drop their listeners
 * after the target's fields are cleared. The constructor runs first, and unbind may run only once
 * per instance, since a second call throws.
 */
package it.android.lorlavo.components.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stripe.android.payments.R;

public class ProfileFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value here is how unbind detects a
     * repeated call.
     */
    private ProfileFragment target;

    /**
     * There is one field per view that got a click listener, including chat, following and
     * follower, which have no target field; unbind removes each listener through these.
     */
    private View view7f09039f;
    private View view7f0903a0;
    private View view7f0904e4;
    private View view7f0900d8;
    private View view7f0900a5;
    private View view7f090136;
    private View view7f090359;
    private View view7f09034f;
    private View view7f09024e;
    private View view7f09024c;

    /**
     * Any missing view makes Utils throw while binding, with the quoted text naming the field or
     * method in the message, so the layout must contain every id looked up here.
     */
    public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
        this.target = target;

        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        View view;
        // findRequiredView followed by castView is used instead of findRequiredViewAsType because
        // the raw view is also needed for the listener and for the field unbind uses.
        view = Utils.findRequiredView(source, it.android.lorlavo.R.id.nfollower, "field 'followerCount' and method 'onFollowersClick'");
        target.followerCount = Utils.castView(view, it.android.lorlavo.R.id.nfollower, "field 'followerCount'", TextView.class);
        view7f09039f = view;
        // The debouncing listener ignores further clicks until a re-enable it posts to the view
        // has run, so a fast double tap calls onFollowersClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFollowersClick();
            }
        });
        view = Utils.findRequiredView(source, it.android.lorlavo.R.id.nfollowing, "field 'followingCount' and method 'onFollowingClick'");
        target.followingCount = Utils.castView(view, it.android.lorlavo.R.id.nfollowing, "field 'followingCount'", TextView.class);
        view7f0903a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFollowingClick();
            }
        });
        target.address = Utils.findRequiredViewAsType(source, it.android.lorlavo.R.id.address, "field 'address'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
        target.userPicture = Utils.findRequiredViewAsType(source, it.android.lorlavo.R.id.user_picture, "field 'userPicture'", ImageView.class);
        // alert is stored as a plain View with no cast, while its click still goes to
        // onAlertClick.
        view = Utils.findRequiredView(source, it.android.lorlavo.R.id.alert, "field 'alert' and method 'onAlertClick'");
        target.alert = view;
        view7f0900a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAlertClick();
            }
        });
        view = Utils.findRequiredView(source, it.android.lorlavo.R.id.star, "field 'star' and method 'onFollowClick'");
        target.star = Utils.castView(view, it.android.lorlavo.R.id.star, "field 'star'", TextView.class);
        view7f0904e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFollowClick();
            }
        });
        view = Utils.findRequiredView(source, it.android.lorlavo.R.id.bell, "field 'bell' and method 'onNotifyClick'");
        target.bell = Utils.castView(view, it.android.lorlavo.R.id.bell, "field 'bell'", TextView.class);
        view7f0900d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNotifyClick();
            }
        });
        target.rv = Utils.findRequiredViewAsType(source, it.android.lorlavo.R.id.rv, "field 'rv'", RecyclerView.class);
        // progressBar, main, lastActivities and sports are bound as plain View with no type check.
        target.progressBar = Utils.findRequiredView(source, it.android.lorlavo.R.id.progress_bar, "field 'progressBar'");
        target.main = Utils.findRequiredView(source, it.android.lorlavo.R.id.main, "field 'main'");
        view = Utils.findRequiredView(source, it.android.lorlavo.R.id.more, "field 'more' and method 'onOtherOptionsClick'");
        target.more = Utils.castView(view, it.android.lorlavo.R.id.more, "field 'more'", TextView.class);
        view7f090359 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOtherOptionsClick();
            }
        });
        target.actionsContainer = Utils.findRequiredViewAsType(source, it.android.lorlavo.R.id.actions_container, "field 'actionsContainer'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, it.android.lorlavo.R.id.modify_profile, "field 'modifyProfile' and method 'onModifyProfileClick'");
        target.modifyProfile = Utils.castView(view, it.android.lorlavo.R.id.modify_profile, "field 'modifyProfile'", AppCompatButton.class);
        view7f09034f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onModifyProfileClick();
            }
        });
        target.lastActivities = Utils.findRequiredView(source, it.android.lorlavo.R.id.last_activities, "field 'lastActivities'");
        target.sports = Utils.findRequiredView(source, it.android.lorlavo.R.id.sports, "field 'sports'");
        // chat gets only a listener, and the fragment holds no field for it.
        view = Utils.findRequiredView(source, it.android.lorlavo.R.id.chat, "method 'onChatClick'");
        view7f090136 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChatClick();
            }
        });
        // following and nfollowing both call onFollowingClick, and follower and nfollower both
        // call onFollowersClick, so a tap on either view of a pair has the same effect.
        view = Utils.findRequiredView(source, it.android.lorlavo.R.id.following, "method 'onFollowingClick'");
        view7f09024e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFollowingClick();
            }
        });
        view = Utils.findRequiredView(source, it.android.lorlavo.R.id.follower, "method 'onFollowersClick'");
        view7f09024c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFollowersClick();
            }
        });
    }

    @Override
    public void unbind() {
        ProfileFragment target = this.target;
        // Reading target and nulling it first makes a second unbind throw here, instead of calling
        // setOnClickListener on view fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the target's view fields keeps the fragment from holding these views after
        // unbind.
        target.name = null;
        target.followerCount = null;
        target.followingCount = null;
        target.address = null;
        target.description = null;
        target.userPicture = null;
        target.alert = null;
        target.star = null;
        target.bell = null;
        target.rv = null;
        target.progressBar = null;
        target.main = null;
        target.more = null;
        target.actionsContainer = null;
        target.modifyProfile = null;
        target.lastActivities = null;
        target.sports = null;

        // Removing each listener drops the inner classes that captured target, so the old views
        // can no longer call into the fragment.
        view7f09039f.setOnClickListener(null);
        view7f09039f = null;
        view7f0903a0.setOnClickListener(null);
        view7f0903a0 = null;
        view7f0900a5.setOnClickListener(null);
        view7f0900a5 = null;
        view7f0904e4.setOnClickListener(null);
        view7f0904e4 = null;
        view7f0900d8.setOnClickListener(null);
        view7f0900d8 = null;
        view7f090359.setOnClickListener(null);
        view7f090359 = null;
        view7f09034f.setOnClickListener(null);
        view7f09034f = null;
        view7f090136.setOnClickListener(null);
        view7f090136 = null;
        view7f09024e.setOnClickListener(null);
        view7f09024e = null;
        view7f09024c.setOnClickListener(null);
        view7f09024c = null;
    }
}
