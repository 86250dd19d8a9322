/*
 * Holds one stored set of Mapping objects. The set is persisted as an ORMLite row in the
 * favoriteMappingSet table and can be written to and read from an Android Parcel. The mappings
 * exist twice: as mappingList in memory and as the JSON text in mappingListJsonString, which is
 * the only persisted copy. getMappingList rebuilds the list from that JSON when the list is null
 * or empty, and setMappingList and notifyMappingListChanged rewrite the JSON from the list, all
 * under mappingListLock. Type and device family are stored as ints and converted to MappingSetType
 * and MFDeviceFamily in their accessors.
 */
package com.portfolio.platform.data.legacy.onedotfive;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.evlaria.frameworks.buttonservice.enums.MFDeviceFamily;
import com.evlaria.frameworks.buttonservice.model.Mapping;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

@DatabaseTable(tableName = FavoriteMappingSet.TABLE_NAME)
public class FavoriteMappingSet implements Parcelable {
    public static final String TAG = FavoriteMappingSet.class.getSimpleName();
    /**
     * Parcelable factory that hands the Parcel to the Parcel constructor, so that constructor's
     * read order must match writeToParcel's write order.
     */
    public static final Creator<FavoriteMappingSet> CREATOR = new Creator<FavoriteMappingSet>() {
        public FavoriteMappingSet createFromParcel(Parcel parcel) {
            return new FavoriteMappingSet(parcel);
        }

        public FavoriteMappingSet[] newArray(int size) {
            return new FavoriteMappingSet[size];
        }
    };
    public static final String COLUMN_CHECKSUM = "checksum";
    public static final String COLUMN_CREATE_AT = "createAt";
    public static final String COLUMN_DEVICE_FAMILY = "deviceFamily";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_IS_ACTIVE = "isActive";
    public static final String COLUMN_LIST_MAPPING_JSON = "listMappingJson";
    public static final String COLUMN_LOCALIZED_NAME = "localizedName";
    public static final String COLUMN_LOCALIZED_SUB_NAME = "localizedSubName";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_OBJECT_ID = "objectId";
    public static final String COLUMN_SUB_NAME = "subName";
    public static final String COLUMN_THUMBNAIL = "thumbnail";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_UPDATE_AT = "updatedAt";
    public static final String TABLE_NAME = "favoriteMappingSet";
    @DatabaseField(columnName = "checksum")
    public String checksum;
    @DatabaseField(columnName = "createAt")
    public long createAt;
    @DatabaseField(columnName = "deviceFamily")
    public int deviceFamily;
    /**
     * Primary key of the row; isSameId and is compare sets by this value alone.
     */
    @DatabaseField(columnName = "id", id = true)
    public String id;
    @DatabaseField(columnName = "isActive")
    public boolean isActive;
    @DatabaseField(columnName = "localizedName")
    public String localizedName;
    @DatabaseField(columnName = "localizedSubName")
    public String localizedSubName;
    public List<Mapping> mappingList = new ArrayList();
    /**
     * Guards mappingList and mappingListJsonString in getMappingList, setMappingList and
     * notifyMappingListChanged; the fields are public, and writeToParcel and clone read them
     * without taking this lock.
     */
    private final Object mappingListLock = new Object();
    /**
     * JSON array form of mappingList and the column that actually persists the mappings.
     */
    @DatabaseField(columnName = "listMappingJson")
    public String mappingListJsonString;
    @DatabaseField(columnName = "name")
    public String name;
    @DatabaseField(columnName = "objectId")
    public String objectId;
    @DatabaseField(columnName = "subName")
    public String subName;
    @DatabaseField(columnName = "thumbnail")
    public String thumbnail;
    /**
     * Raw MappingSetType code; getType and setType convert it.
     */
    @DatabaseField(columnName = "type")
    public int type;
    @DatabaseField(columnName = "updatedAt")
    public long updateAt;

    /**
     * Codes stored in the type column; they must stay stable because saved rows keep the int, not
     * the name.
     */
    public enum MappingSetType {
        FEATURE(0),
        DEFAULT(1),
        USER_SAVED(2),
        USER_NOT_SAVED(3);
        
        public int value;

        private MappingSetType(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

        /**
         * Linear scan over the four constants; any code without a match falls back to FEATURE, so
         * 7 reads back as FEATURE.
         */
        public static MappingSetType fromInt(int value) {
            for (MappingSetType type : values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return FEATURE;
        }
    }

    /**
     * Sorts by gesture ascending using the gesture's own compareTo and places null mappings or
     * null gestures after all others, two such entries comparing equal; for example [null, A]
     * sorts to [A, null]. As a non-static inner class it needs an enclosing FavoriteMappingSet
     * instance to be created.
     */
    public class MappingGestureComparator implements Comparator<Mapping> {
        public int compare(Mapping mapping1, Mapping mapping2) {
            if (mapping1 == null || mapping1.getGesture() == null) {
                return (mapping2 == null || mapping2.getGesture() == null) ? 0 : 1;
            }
            if (mapping2 == null || mapping2.getGesture() == null) {
                return -1;
            }
            return mapping1.getGesture().compareTo(mapping2.getGesture());
        }
    }

    /**
     * Parses mappingListJsonString as a JSON array and converts each element to a Mapping with
     * Gson. The text must be a JSON array; Gson's getAsJsonArray throws for any other JSON value,
     * and getMappingList only calls this after checking the text is not empty.
     */
    private List<Mapping> getListMappingFromJson() {
        Gson gson = new Gson();
        JsonArray mappingListJson = new JsonParser().parse(this.mappingListJsonString).getAsJsonArray();
        List<Mapping> mappings = new ArrayList<>();
        Iterator it = mappingListJson.iterator();
        while (it.hasNext()) {
            mappings.add((Mapping) gson.fromJson((JsonElement) it.next(), Mapping.class));
        }
        return mappings;
    }

    public FavoriteMappingSet() {
    }

    public FavoriteMappingSet(Parcel in) {
        // Reads into the list created by the field initializer, so the list must be read first,
        // matching the first write in writeToParcel.
        in.readTypedList(this.mappingList, Mapping.CREATOR);
        this.name = in.readString();
        this.localizedName = in.readString();
        this.subName = in.readString();
        this.localizedSubName = in.readString();
        this.mappingListJsonString = in.readString();
        this.deviceFamily = in.readInt();
        this.createAt = in.readLong();
        this.updateAt = in.readLong();
        this.id = in.readString();
        this.objectId = in.readString();
        // Any non-zero byte decodes as true, which matches the 1 or 0 that writeToParcel writes.
        boolean z = true;
        if (in.readByte() == (byte) 0) {
            z = false;
        }
        this.isActive = z;
        this.type = in.readInt();
        this.checksum = in.readString();
        this.thumbnail = in.readString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Both the list and its JSON string are written, so a set read back from the parcel
        // already has its list without reparsing.
        dest.writeTypedList(this.mappingList);
        dest.writeString(this.name);
        dest.writeString(this.localizedName);
        dest.writeString(this.subName);
        dest.writeString(this.localizedSubName);
        dest.writeString(this.mappingListJsonString);
        dest.writeInt(this.deviceFamily);
        dest.writeLong(this.createAt);
        dest.writeLong(this.updateAt);
        dest.writeString(this.id);
        dest.writeString(this.objectId);
        dest.writeByte((byte) (this.isActive ? 1 : 0));
        dest.writeInt(this.type);
        dest.writeString(this.checksum);
        dest.writeString(this.thumbnail);
    }

    public int describeContents() {
        return 0;
    }

    // Lazily rebuilds the list from the stored JSON when it is empty.
    public List<Mapping> getMappingList() {
        List arrayList;
        synchronized (this.mappingListLock) {
            // A list that is empty but not null still counts as missing, so with non-empty JSON an
            // empty list is replaced by the parsed one. With null or empty JSON the current value,
            // possibly null, is returned unchanged.
            if (this.mappingList == null || this.mappingList.size() == 0) {
                if (!TextUtils.isEmpty(this.mappingListJsonString)) {
                    this.mappingList = getListMappingFromJson();
                }
            }
            // Returns the live field, not a copy; changes made to it reach the JSON column only
            // after notifyMappingListChanged runs.
            arrayList = this.mappingList;
        }
        return arrayList;
    }

    /**
     * Stores the caller's list by reference and rewrites the JSON at once; the nested synchronized
     * block in notifyMappingListChanged re-enters the same lock, which Java allows.
     */
    public void setMappingList(List<Mapping> mappingList) {
        synchronized (this.mappingListLock) {
            this.mappingList = mappingList;
            notifyMappingListChanged();
        }
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocalizedName() {
        return this.localizedName;
    }

    public void setLocalizedName(String localizedName) {
        this.localizedName = localizedName;
    }

    public long getCreateAt() {
        return this.createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public long getUpdateAt() {
        return this.updateAt;
    }

    public void setUpdateAt(long updateAt) {
        this.updateAt = updateAt;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getObjectId() {
        return this.objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public MFDeviceFamily getDeviceFamily() {
        // Stored int goes through MFDeviceFamily.fromInt on every read.
        return MFDeviceFamily.fromInt(this.deviceFamily);
    }

    public void setDeviceFamily(MFDeviceFamily deviceFamily) {
        this.deviceFamily = deviceFamily.getValue();
    }

    public boolean isActive() {
        return this.isActive;
    }

    public void setActive(boolean active) {
        this.isActive = active;
    }

    public MappingSetType getType() {
        // Unknown stored codes come back as FEATURE because of MappingSetType.fromInt.
        return MappingSetType.fromInt(this.type);
    }

    public void setType(MappingSetType type) {
        this.type = type.getValue();
    }

    // Keeps the persisted JSON column in sync with the in-memory list.
    public void notifyMappingListChanged() {
        // Serializes the whole current list, so call this after changing a list obtained from
        // getMappingList; otherwise the persisted JSON keeps the old contents.
        synchronized (this.mappingListLock) {
            this.mappingListJsonString = new Gson().toJson(this.mappingList);
        }
    }

    public String getSubName() {
        return this.subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public String getLocalizedSubName() {
        return this.localizedSubName;
    }

    public void setLocalizedSubName(String localizedSubName) {
        this.localizedSubName = localizedSubName;
    }

    public String getChecksum() {
        return this.checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public String getThumbnail() {
        return this.thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * Needs a non-null other and a non-null id on this set; a null id on other just gives false.
     */
    public boolean isSameId(FavoriteMappingSet other) {
        return this.id.equals(other.id);
    }

    /**
     * Same rules as isSameId, applied to name.
     */
    public boolean isSameName(FavoriteMappingSet other) {
        return this.name.equals(other.name);
    }

    /**
     * The clone shares the same mappingList object, because setMappingList keeps the reference,
     * and gets freshly generated JSON from it, so later list edits show in both sets. Type is
     * copied through getType and setType, so a stored code of 9 becomes FEATURE's 0 in the clone.
     */
    public FavoriteMappingSet clone() {
        FavoriteMappingSet cloneMappingSet = new FavoriteMappingSet();
        cloneMappingSet.setMappingList(this.mappingList);
        cloneMappingSet.setName(this.name);
        cloneMappingSet.setLocalizedName(this.localizedName);
        cloneMappingSet.setSubName(this.subName);
        cloneMappingSet.setLocalizedSubName(this.localizedSubName);
        cloneMappingSet.setCreateAt(this.createAt);
        cloneMappingSet.setUpdateAt(this.updateAt);
        cloneMappingSet.setId(this.id);
        cloneMappingSet.setObjectId(this.objectId);
        cloneMappingSet.setDeviceFamily(getDeviceFamily());
        cloneMappingSet.setActive(this.isActive);
        cloneMappingSet.setType(getType());
        cloneMappingSet.setChecksum(this.checksum);
        cloneMappingSet.setThumbnail(this.thumbnail);
        return cloneMappingSet;
    }

    /**
     * Like isSameId but returns false for a null argument; this set's id must still be non-null.
     */
    public boolean is(FavoriteMappingSet mappingSet) {
        if (mappingSet != null && this.id.equals(mappingSet.id)) {
            return true;
        }
        return false;
    }
}
