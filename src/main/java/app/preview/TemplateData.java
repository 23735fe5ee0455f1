/*
 * Parcelable wrapper around a single string, which the constructor stores in both value and name.
 * Equality and hash use value alone, and a null value hashes to 0. Only value is written to a
 * parcel, so TemplateDataCreator's read fills both fields with it.
 */
package app.preview;

import android.os.Parcel;
import android.os.Parcelable;


public final class TemplateData implements Parcelable {
    public static final TemplateDataCreator CREATOR = new TemplateDataCreator();
    public final String value;
    /** The same value under the name other callers read. */
    public final String name;

    public TemplateData(String str) {
        this.value = str;
        this.name = str;
    }

    @Override
    public final int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TemplateData)) {
            return false;
        }
        TemplateData other = (TemplateData) obj;
        if (!P5.h.a(this.value, other.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.value;
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    @Override
    public final String toString() {
        // The text shows value under the label n.
        return "TemplateData(n=" + this.value + ')';
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        P5.h.e(parcel, "parcel");
        parcel.writeString(this.value);
    }
}
