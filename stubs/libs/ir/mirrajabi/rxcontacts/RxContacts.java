// Stand-in for RxContacts (the ir.mirrajabi.rxcontacts library has no served version), written for
// this project: reads device contacts from ContactsContract through the Context's ContentResolver,
// sorted by display name, in pages of PAGE_SIZE (pages start at 1), and returns them as Observables.
package ir.mirrajabi.rxcontacts;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import io.reactivex.Observable;

public class RxContacts {
    private static final int PAGE_SIZE = 40;

    public static Observable<List<Contact>> fetch(Context context, int page) {
        return Observable.fromCallable(() -> query(context, null, null, page));
    }

    public static Observable<List<Contact>> search(Context context, int page, String query) {
        return Observable.fromCallable(() -> query(context, Contacts.DISPLAY_NAME_PRIMARY + " LIKE ?",
                new String[]{"%" + query + "%"}, page));
    }

    public static Observable<Contact> getContact(Context context, int id) {
        return Observable.defer(() -> {
            List<Contact> found = query(context, Contacts._ID + " = ?", new String[]{String.valueOf(id)}, 1);
            return found.isEmpty()
                    ? Observable.<Contact>error(new NoSuchElementException("No contact with id " + id))
                    : Observable.just(found.get(0));
        });
    }

    private static List<Contact> query(Context context, String selection, String[] args, int page) {
        ContentResolver resolver = context.getContentResolver();
        List<Contact> contacts = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        try (Cursor c = resolver.query(Contacts.CONTENT_URI,
                new String[]{Contacts._ID, Contacts.DISPLAY_NAME_PRIMARY}, selection, args,
                Contacts.DISPLAY_NAME_PRIMARY + " ASC")) {
            if (c == null || !c.moveToPosition((page - 1) * PAGE_SIZE)) {
                return contacts;
            }
            do {
                contacts.add(new Contact(c.getLong(0), c.getString(1)));
                ids.add(c.getString(0));
            } while (contacts.size() < PAGE_SIZE && c.moveToNext());
        }
        try (Cursor c = resolver.query(Data.CONTENT_URI,
                new String[]{Data.CONTACT_ID, Data.MIMETYPE, Data.DATA1, Data.DATA2, Data.DATA3},
                Data.CONTACT_ID + " IN (" + TextUtils.join(",", ids) + ")", null, null)) {
            while (c != null && c.moveToNext()) {
                Contact contact = contacts.get(ids.indexOf(c.getString(0)));
                String mime = c.getString(1);
                String data1 = c.getString(2);
                if (StructuredName.CONTENT_ITEM_TYPE.equals(mime)) {
                    // For a structured name, DATA2 is the given name and DATA3 the family name.
                    contact.givenName = c.isNull(3) ? "" : c.getString(3);
                    contact.familyName = c.isNull(4) ? "" : c.getString(4);
                } else if (data1 != null && Email.CONTENT_ITEM_TYPE.equals(mime)) {
                    contact.emails.add(data1);
                } else if (data1 != null && Phone.CONTENT_ITEM_TYPE.equals(mime)) {
                    contact.phoneNumbers.add(data1);
                }
            }
        }
        return contacts;
    }
}
