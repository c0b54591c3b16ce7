/*
 * Reads and writes a Parcel in a tagged-field layout: each field begins with an int size and an
 * int id, followed by its values. Writers call writeFieldHeader before each field and
 * closeFieldHeader after the last one, which replaces the 0 placeholder with the field's real
 * size. Readers call skipToField to hop from header to header using those sizes and then read the
 * values, while copy gives a nested reader limited to the field just reached.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import collection.CacheMap;

import java.lang.reflect.Method;

public final class ParcelReader extends BaseParcel {
    /**
     * Header start position for each field id written so far; writing an id again keeps only its
     * latest position.
     */
    public final SparseIntArray offsets = new SparseIntArray();
    /**
     * Id of the field whose header is still open, or -1 before any header is written.
     */
    public int fieldId = -1;
    public int fieldValue = -1;
    public final Parcel parcel;
    public final int startPosition;
    public final int endPosition;
    /**
     * Start of the next header to read; it advances by each field's stored size.
     */
    public int currentPosition;
    public final String prefix;

    public ParcelReader(Parcel parcel) {
        this(
                parcel,
                parcel.dataPosition(),
                parcel.dataSize(),
                "",
                new CacheMap<String, Method>(),
                new CacheMap<String, Method>(),
                new CacheMap<String, Class>()
        );
    }

    public ParcelReader(Parcel parcel, int startPosition, int endPosition,
                         String prefix, CacheMap<String, Method> readMethodInfo,
                         CacheMap<String, Method> writeMethodInfo, CacheMap<String, Class> argsClass) {
        super(readMethodInfo, writeMethodInfo, argsClass);
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.currentPosition = startPosition;
        this.prefix = prefix;
    }

    @Override
    public ParcelReader copy() {
        // Ends at currentPosition, which after skipToField is the end of the field just found, so
        // the copy reads only that field; before any skip it keeps this reader's end. The caches
        // are shared.
        return new ParcelReader(parcel, parcel.dataPosition(), currentPosition == startPosition
            ? endPosition : currentPosition, prefix + "  ", readMethodCache, writeMethodCache, classCache
        );
    }

    @Override
    public boolean readBoolean() {
        return parcel.readInt() != 0;
    }

    @Override
    public byte[] readByteArray() {
        int length = parcel.readInt();
        // -1 stands for a null array, matching writeByteArray.
        if (length < 0) return null;
        byte[] bytes = new byte[length];
        parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    // Walks the field headers (size, id) until the requested field id is found.
    @Override
    public boolean skipToField(int position) {
        while (currentPosition < endPosition) {
            // Ids compare by decimal text, so looking for 2 and meeting id 3 returns false, while
            // looking for 9 and meeting 10 keeps walking because "10" sorts before "9".
            if (fieldValue == position)
                return true;
            else if (String.valueOf(fieldValue)
                    .compareTo(String.valueOf(position)) > 0)
                return false;
            parcel.setDataPosition(currentPosition);
            int fieldSize = parcel.readInt();
            fieldValue = parcel.readInt();
            // The size includes the 8 header bytes: a header at 100 with a 12-byte body holds 20,
            // so the next header is at 120, and the parcel stays just after the id, at the field's
            // first value.
            currentPosition += fieldSize;
        }
        return fieldValue == position;
    }

    @Override
    public int readInt() {
        return parcel.readInt();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        return parcel.readParcelable(ParcelReader.class.getClassLoader());
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    @Override
    public void writeFieldHeader(int id) {
        closeFieldHeader();
        fieldId = id;
        offsets.put(id, parcel.dataPosition());
        // Placeholder size, overwritten by closeFieldHeader.
        writeInt(0);
        writeInt(id);
    }

    @Override
    public void writeBoolean(boolean val) {
        parcel.writeInt(val ? 1 : 0);
    }

    @Override
    public void writeByteArray(byte[] b) {
        if (b != null) {
            parcel.writeInt(b.length);
            parcel.writeByteArray(b);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public void writeCharSequence(CharSequence val) {
        TextUtils.writeToParcel(val, parcel, 0);
    }

    @Override
    public void writeInt(int val) {
        parcel.writeInt(val);
    }

    @Override
    public void writeParcelable(Parcelable p) {
        parcel.writeParcelable(p, 0);
    }

    @Override
    public void writeString(String val) {
        parcel.writeString(val);
    }

    // Writes the size of the field that is currently open into its header.
    public void closeFieldHeader() {
        if (fieldId >= 0) {
            int reset = offsets.get(fieldId);
            int curPos = parcel.dataPosition();
            // Jumps back to patch the size, then restores the write position.
            parcel.setDataPosition(reset);
            parcel.writeInt(curPos - reset);
            parcel.setDataPosition(curPos);
        }
    }
}
