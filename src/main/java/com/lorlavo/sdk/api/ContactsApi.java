/*
 * Turns contact maps into User objects, keeps them in the users field, and later filters that same
 * list by name. getUsersFromContacts must run before search, since search reads the list it built,
 * and each call replaces that list.
 */
package com.lorlavo.sdk.api;

import com.lorlavo.sdk.BaseApi;
import com.lorlavo.sdk.api.results.UsersResult;
import com.lorlavo.sdk.caldeno.core.results.Result;
import com.lorlavo.sdk.caldeno.core.validators.TextValidator;
import com.lorlavo.sdk.models.Init;
import com.lorlavo.sdk.models.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ContactsApi extends BaseApi {

    private List<User> users;


    public Result getUsersFromContacts(ArrayList<Map<String, String>> contacts) {
        users = new ArrayList<>();

        Object initResult = new InitApi().get();
        // Checked with instanceof because InitApi.get may return an error result instead of an
        // Init, in which case avatars stay unset.
        Init init = initResult instanceof Init ? (Init) initResult : null;

        for(Map<String, String> contact : contacts) {
            User user = new User();
            // The id string is parsed as a long and narrowed to int; a missing id becomes an empty
            // string, which Long.valueOf rejects with NumberFormatException.
            user.setId(Long.valueOf(getString(contact, "id")).intValue());
            user.setFirstName(getString(contact, "first_name"));
            user.setLastName(getString(contact, "last_name"));
            user.setEmail(getString(contact, "email"));
            user.setPhonePrefix(getString(contact, "phone_prefix"));
            user.setPhoneNumber(getString(contact, "phone_number"));
            // Every imported contact gets the same default avatar from the init configuration, when it is available.
            if(init != null) {
                user.setAvatar(init.getImages().getUserAvatar());
            }

            users.add(user);

        }

        User[] usersArray = new User[users.size()];
        users.toArray(usersArray);

        return new UsersResult(usersArray);
    }

    /**
     * Returns an empty string whenever TextValidator.isEmpty flags the stored value, otherwise the
     * value itself.
     */
    private String getString(Map<String, String> object, String key) {

        if(TextValidator.isEmpty(object.get(key))) {
            return "";
        }else {
            return object.get(key);
        }
    }

    public Result search(String query) {

        List<User> searchedUsers = new ArrayList<>();

        // An empty query returns the whole list; otherwise matching is a case-insensitive
        // substring test on uiName, e.g. ann matches Joanna.
        if(TextValidator.isEmpty(query)) {
            searchedUsers = users;
        }else {
            for(User user : users) {
                if(user.uiName().toLowerCase().contains(query.toLowerCase())) {
                    searchedUsers.add(user);
                }
            }
        }

        User[] usersArray = new User[searchedUsers.size()];
        searchedUsers.toArray(usersArray);
        return new UsersResult(usersArray);
    }
}
