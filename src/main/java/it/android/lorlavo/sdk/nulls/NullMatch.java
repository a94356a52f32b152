/*
 * A Match subclass that adds no fields, methods or constructors of its own.
 */
package it.android.lorlavo.sdk.nulls;

import com.lorlavo.sdk.models.Match;

public class NullMatch extends Match {
}
