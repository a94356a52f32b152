/*
 * Reads the user's notification settings as titled groups and saves single settings by id. getAll
 * refreshes the settings first, then builds up to three groups, dropping empty ones. Both save
 * methods send a PUT to me/settings/{id} and then call updateUserinfo on a new UserApi.
 */
package com.lorlavo.sdk.api;

import com.lorlavo.sdk.BaseApi;
import com.lorlavo.sdk.caldeno.core.ApiRequest;
import com.lorlavo.sdk.caldeno.core.api.ApiCall;
import com.lorlavo.sdk.caldeno.core.results.BooleanValue;
import com.lorlavo.sdk.caldeno.core.results.Result;
import com.lorlavo.sdk.models.NotificationSettings;
import com.lorlavo.sdk.models.NotificationsResult;
import com.lorlavo.sdk.models.Setting;
import com.lorlavo.sdk.models.UserSettings;
import com.lorlavo.sdk.tasks.UserSettingsUpdateTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SettingsApi extends BaseApi {

    private static final String SAVE_SETTING = ApiConfiguration.ENDPOINT.concat("me/settings/{key}");

    public Result getAll() {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                // Refreshes the settings first; getUserSettings is read only after run() returns.
                new UserSettingsUpdateTask().run();
                UserSettings userSettings = getUserSettings();

                List<NotificationSettings> groups = new ArrayList<>();
                // Group titles come from localize with the keys for channels, matches and profile,
                // in that order, and the result keeps that order.
                groups.add(new NotificationSettings(localize("settings_notifications_communication_channels", true), userSettings.getNotifications().getChannels()));
                groups.add(new NotificationSettings(localize("tab_matches", true), userSettings.getNotifications().getMatches()));
                groups.add(new NotificationSettings(localize("profile_title", true), userSettings.getNotifications().getProfile()));

                Iterator<NotificationSettings> it = groups.iterator();

                // Removing through the iterator avoids ConcurrentModificationException. A group
                // with null or zero-length preferences is dropped, so the result can hold anywhere
                // from zero to three groups.
                while (it.hasNext()) {
                    NotificationSettings group = it.next();

                    if (group.getPreferences() == null || group.getPreferences().length == 0) {
                        it.remove();
                    }
                }

                // The array is sized to the list after removal, so toArray fills it exactly.
                NotificationSettings[] notificationSettings = new NotificationSettings[groups.size()];
                groups.toArray(notificationSettings);

                return new NotificationsResult(notificationSettings);
            }
        });
    }

    public Result savePreference(final Setting preference, final boolean active) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                // {key} is replaced with the setting id, and true is sent as 1, false as 0.
                ApiRequest request = buildSecuredApi().url(SAVE_SETTING.replace("{key}", String.valueOf(preference.getId()))).put()
                        .bodyParam("value", (active) ? 1 : 0)
                        .build();

                // The response isn't read; true is returned once the request and updateUserinfo
                // return without throwing.
                executeRequest(request);
                new UserApi().updateUserinfo();
                return new BooleanValue(true);
            }
        });
    }

    public Result saveSettings(final Setting preference) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                // Same as savePreference, but sends the setting's own value as it is.
                ApiRequest request = buildSecuredApi().url(SAVE_SETTING.replace("{key}", String.valueOf(preference.getId()))).put()
                        .bodyParam("value", preference.getValue())
                        .build();

                executeRequest(request);
                new UserApi().updateUserinfo();
                return new BooleanValue(true);
            }
        });
    }

}
