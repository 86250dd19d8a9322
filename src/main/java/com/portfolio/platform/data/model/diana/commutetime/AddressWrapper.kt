/*
 * A Parcelable commute address made of an id, display name, address text, type, coordinates and a
 * toll-avoidance flag. The first two constructors create a random UUID id, while the full
 * constructor takes the id as given. Because clone goes through the full constructor, the copy
 * keeps the same id and compares equal to the original. writeToParcel and the parcel constructor
 * must keep the same field order, or values land in the wrong fields.
 */
package com.portfolio.platform.data.model.diana.commutetime

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.UUID

class AddressWrapper : Parcelable {
  var id: String
  var address: String
  var name: String
  var type: AddressType
  var lat: Double
  var lng: Double
  var avoidTolls: Boolean
  
  constructor() {
    id = UUID.randomUUID().toString()
    address = ""
    name = ""
    type = AddressType.OTHER
    lat = 0.0
    lng = 0.0
    avoidTolls = false
  }
  
  /**
   * Each call gets a fresh random id, so two addresses built with the same name and type are never
   * equal.
   */
  constructor(name: String, type: AddressType) {
    id = UUID.randomUUID().toString()
    address = ""
    this.name = name
    this.type = type
    lat = 0.0
    lng = 0.0
    avoidTolls = false
  }
  
  constructor(
    id: String, name: String, address: String, type: AddressType, lat: Double, lng: Double, avoidTolls: Boolean
  ) {
    this.address = address
    this.id = id
    this.name = name
    this.type = type
    this.lat = lat
    this.lng = lng
    this.avoidTolls = avoidTolls
  }
  
  
  fun clone(): AddressWrapper {
    return AddressWrapper(id, name, address, type, lat, lng, avoidTolls)
  }
  
  /**
   * Value equality over all seven fields, kept in step with hashCode so the two agree in hashed
   * collections.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    other as AddressWrapper
    if (id != other.id) return false
    if (name != other.name) return false
    if (address != other.address) return false
    if (type != other.type) return false
    if (lat != other.lat) return false
    if (lng != other.lng) return false
    if (avoidTolls != other.avoidTolls) return false
    return true
  }
  
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + name.hashCode()
    result = 31 * result + address.hashCode()
    result = 31 * result + type.hashCode()
    result = 31 * result + lat.hashCode()
    result = 31 * result + lng.hashCode()
    result = 31 * result + avoidTolls.hashCode()
    return result
  }
  
  
  /**
   * Reads fields in the order writeToParcel writes them: id, name, address, type, lat, lng,
   * avoidTolls. A null string becomes empty.
   */
  constructor(parcel: Parcel) {
    id = parcel.readString() ?: ""
    name = parcel.readString() ?: ""
    address = parcel.readString() ?: ""
    type = parcel.readSerializable() as AddressType
    lat = parcel.readDouble()
    lng = parcel.readDouble()
    // The flag is carried as text, and toBoolean is true only for "true" (ignoring case), so a
    // null reads as false.
    avoidTolls = parcel.readString().toBoolean()
  }
  
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    parcel.writeString(name)
    parcel.writeString(address)
    parcel.writeSerializable(type)
    parcel.writeDouble(lat)
    parcel.writeDouble(lng)
    parcel.writeString(avoidTolls.toString())
  }
  
  override fun describeContents(): Int {
    return 0
  }
  
  companion object CREATOR : Parcelable.Creator<AddressWrapper> {
    override fun createFromParcel(parcel: Parcel): AddressWrapper {
      return AddressWrapper(parcel)
    }
    
    override fun newArray(size: Int): Array<AddressWrapper?> {
      return arrayOfNulls(size)
    }
  }
  
  /**
   * Gson reads and writes the lowercase names, while value holds the uppercase form.
   */
  enum class AddressType(val value: String) {
    @SerializedName("home")
    HOME("HOME"),
    
    @SerializedName("work")
    WORK("WORK"),
    
    @SerializedName("other")
    OTHER("OTHER")
  }
}
