/*
 * Carries one hand calibration setting through an Android Parcel: a hand, moving type, direction,
 * speed and degree. writeToParcel writes the class name and then five ints. CREATOR reads the
 * name, loads that class by reflection and calls its Parcel constructor, which reads the five ints
 * back in the same order.
 */
package com.evlaria.frameworks.buttonservice.model.calibration

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.evlaria.frameworks.buttonservice.model.CalibrationEnums
import java.lang.reflect.InvocationTargetException

class HandCalibrationObj(
  val handId: CalibrationEnums.HandId,
  val movingType: CalibrationEnums.MovingType,
  val direction: CalibrationEnums.Direction,
  val speed: CalibrationEnums.Speed,
  val degree: Int
) : Parcelable {

  /**
   * Runs only after CREATOR has consumed the class name. Each enum is rebuilt by fromValue from
   * the int its value property wrote, so this read order must match writeToParcel.
   */
  constructor(parcel: Parcel) : this(
      CalibrationEnums.HandId.fromValue(parcel.readInt()),
      CalibrationEnums.MovingType.fromValue(parcel.readInt()),
      CalibrationEnums.Direction.fromValue(parcel.readInt()),
      CalibrationEnums.Speed.fromValue(parcel.readInt()),
      parcel.readInt()
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(HandCalibrationObj::class.java.name)
    parcel.writeInt(handId.value)
    parcel.writeInt(movingType.value)
    parcel.writeInt(direction.value)
    parcel.writeInt(speed.value)
    parcel.writeInt(degree)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<HandCalibrationObj> {

      override fun createFromParcel(parcel: Parcel): HandCalibrationObj? {
        val clazzName = parcel.readString()!!
        try {
          val clazz = Class.forName(clazzName, false, HandCalibrationObj::class.java.classLoader)
          // A name for a class outside this class's hierarchy yields null instead of an instance.
          if (!HandCalibrationObj::class.java.isAssignableFrom(clazz)) {
            return null
          }
          val c = clazz.getDeclaredConstructor(Parcel::class.java)
          c.isAccessible = true
          return c.newInstance(parcel) as HandCalibrationObj
        } catch (e: ClassNotFoundException) {
          e.printStackTrace()
        } catch (e: NoSuchMethodException) {
          e.printStackTrace()
        } catch (e: IllegalAccessException) {
          e.printStackTrace()
        } catch (e: InstantiationException) {
          e.printStackTrace()
        } catch (e: InvocationTargetException) {
          e.printStackTrace()
        }
        // Reached after any of the caught reflective failures; a null class name fails earlier, at
        // the !! read.
        return null
      }

      override fun newArray(size: Int): Array<HandCalibrationObj?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun toString(): String {
    return Gson().toJson(this)
  }
}
