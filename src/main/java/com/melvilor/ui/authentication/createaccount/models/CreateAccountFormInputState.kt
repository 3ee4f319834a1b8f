/*
 * Holds each account-creation form input, its validation error and the form's enable flags, and
 * writes it to and rebuilds it from a Parcel. A Parcel is read back by position, so writeToParcel
 * and Creator.createFromParcel must handle the fields in the same order with the same encodings;
 * reordering or adding a field on one side only corrupts every later value.
 */
package com.melvilor.ui.authentication.createaccount.models

import android.os.Parcel
import android.os.Parcelable
import com.melvilor.forms.InputError
import com.melvilor.network.models.Gender
import java.io.Serializable
import java.time.LocalDate

data class CreateAccountFormInputState(
  val firstName: String = "",
  val firstNameError: InputError? = null,
  val lastName: String = "",
  val lastNameError: InputError? = null,
  val email: String = "",
  val emailError: InputError? = null,
  val confirmEmail: String = "",
  val confirmEmailError: InputError? = null,
  val phoneNumberStripped: String = "",
  val phoneNumberFormatted: String = "",
  val phoneNumberError: InputError? = null,
  val birthdayDisplayName: String = "",
  val birthdayLocalDate: LocalDate? = null,
  val gender: Gender? = null,
  val genderDisplayOptions: List<String> = Gender.allItems.map { it.displayName },
  val allowEmails: Boolean = true,
  val allowTexts: Boolean = false,
  val isSubmitButtonEnabled: Boolean = false,
  val disableAllInputs: Boolean = false,
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(firstName)
    writeParcelable(firstNameError, flags)
    writeString(lastName)
    writeParcelable(lastNameError, flags)
    writeString(email)
    writeParcelable(emailError, flags)
    writeString(confirmEmail)
    writeParcelable(confirmEmailError, flags)
    writeString(phoneNumberStripped)
    writeString(phoneNumberFormatted)
    writeParcelable(phoneNumberError, flags)
    writeString(birthdayDisplayName)
    writeSerializable(birthdayLocalDate)
    // Nullable gender is written as a presence flag: 0 alone for null, or 1 followed by the enum
    // constant's name, which the reader turns back into the constant with valueOf.
    if (gender == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeString(gender.name)
    }
    writeStringList(genderDisplayOptions)
    // Booleans are written as 1 or 0 and read back as "non-zero means true".
    writeInt(if (allowEmails) 1 else 0)
    writeInt(if (allowTexts) 1 else 0)
    writeInt(if (isSubmitButtonEnabled) 1 else 0)
    writeInt(if (disableAllInputs) 1 else 0)
  }

  class Creator : Parcelable.Creator<CreateAccountFormInputState> {
    override fun createFromParcel(parcel: Parcel): CreateAccountFormInputState = with(parcel) {
      // This class loader is handed to readParcelable so the nullable InputError values can be
      // rebuilt.
      val classLoader = CreateAccountFormInputState::class.java.classLoader
      CreateAccountFormInputState(
        firstName = readString()!!,
        firstNameError = readParcelable(classLoader),
        lastName = readString()!!,
        lastNameError = readParcelable(classLoader),
        email = readString()!!,
        emailError = readParcelable(classLoader),
        confirmEmail = readString()!!,
        confirmEmailError = readParcelable(classLoader),
        phoneNumberStripped = readString()!!,
        phoneNumberFormatted = readString()!!,
        phoneNumberError = readParcelable(classLoader),
        birthdayDisplayName = readString()!!,
        birthdayLocalDate = readSerializable() as LocalDate?,
        gender = if (readInt() == 0) null else Gender.valueOf(readString()!!),
        genderDisplayOptions = createStringArrayList()!!,
        allowEmails = readInt() != 0,
        allowTexts = readInt() != 0,
        isSubmitButtonEnabled = readInt() != 0,
        disableAllInputs = readInt() != 0,
      )
    }

    override fun newArray(size: Int) = arrayOfNulls<CreateAccountFormInputState?>(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CreateAccountFormInputState> = Creator()
  }
}
