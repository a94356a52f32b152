// Stand-in for RxContacts' Contact (the ir.mirrajabi.rxcontacts library has no served version),
// written for this project: one device contact read from ContactsContract.
package ir.mirrajabi.rxcontacts;

import java.util.ArrayList;
import java.util.List;

public class Contact {
    private final long id;
    private final String displayName;
    String givenName = "";
    String familyName = "";
    final List<String> emails = new ArrayList<>();
    final List<String> phoneNumbers = new ArrayList<>();

    Contact(long id, String displayName) {
        this.id = id;
        this.displayName = displayName == null ? "" : displayName;
    }

    public long getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public List<String> getEmails() {
        return emails;
    }

    public List<String> getPhoneNumbers() {
        return phoneNumbers;
    }
}
