/*
 * Keeps a watch parameter file both as a string and as decoded bytes, and toSDKSetting passes
 * those bytes to the SDK as a WatchParameterFile. During construction the string is encoded with
 * CHARSET and then decoded by ContentDecoder. Over a Parcel it writes its class name and then the
 * string; CREATOR reads the name back and reflectively calls that class's Parcel constructor.
 */
package com.evlaria.frameworks.buttonservice.model.watchparams

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.ContentDecoder
import com.solrerio.EncodingConstants.CHARSET
import com.solrerio.blesdk.model.file.WatchParameterFile
import java.lang.reflect.InvocationTargetException

class WatchParamsFileMapping(val dataContent: String): Parcelable {
  var data: ByteArray? = null

  init {
    initialize()
  }

  constructor(parcel: Parcel) : this(parcel.readString() ?: "") {
    initialize()
  }

  override fun describeContents(): Int {
    return 0
  }

  fun initialize() {
    val dataContentInByteArray = dataContent.toByteArray(CHARSET)
    // Stores whatever ContentDecoder returns; toSDKSetting asserts that this result is non-null.
    data = ContentDecoder.decode(dataContentInByteArray)
  }

  fun toSDKSetting(): WatchParameterFile {
    return WatchParameterFile(data!!)
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The class name comes first so CREATOR can pick the constructor to call
    parcel.writeString(WatchParamsFileMapping::class.java.name)
    parcel.writeString(this.dataContent)
  }

  companion object CREATOR : Parcelable.Creator<WatchParamsFileMapping> {
    override fun createFromParcel(parcel: Parcel): WatchParamsFileMapping? {
      try {
        val c = Class.forName(parcel.readString()!!, false, WatchParamsFileMapping::class.java.classLoader)
        // A name that doesn't resolve to this class or a subclass gives null instead of an
        // instance.
        if (!WatchParamsFileMapping::class.java.isAssignableFrom(c)) {
          return null
        }
        val constructor = c.getDeclaredConstructor(Parcel::class.java)
        constructor.isAccessible = true
        return constructor.newInstance(parcel) as WatchParamsFileMapping
      } catch (ex1: ClassNotFoundException) {
        ex1.printStackTrace()
        return null
      } catch (ex2: NoSuchMethodException) {
        ex2.printStackTrace()
        return null
      } catch (ex3: IllegalAccessException) {
        ex3.printStackTrace()
        return null
      } catch (ex4: InstantiationException) {
        ex4.printStackTrace()
        return null
      } catch (ex5: InvocationTargetException) {
        ex5.printStackTrace()
        return null
      }
    }

    override fun newArray(size: Int): Array<WatchParamsFileMapping?> {
      return arrayOfNulls(size)
    }
  }
}
