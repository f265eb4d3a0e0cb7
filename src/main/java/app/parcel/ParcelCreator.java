/*
 * Rebuilds one of many value classes from an Android Parcel, choosing the class by the type number
 * fixed when the creator is made. Types 0 to 13 and 20 read a loop of id-keyed fields up to an end
 * position and then call the matching constructor. Types 14 to 19 and every other value read
 * values in a fixed order with no ids, either directly or through a constructor that takes the
 * Parcel. newArray uses the same type numbers, so each creator instance builds and sizes arrays of
 * one class only.
 */
package app.parcel;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.play_billing.j0_2;
import com.google.android.material.datepicker.b_2;
import com.google.android.material.datepicker.c_2;
import com.google.android.material.datepicker.d_2;
import com.google.android.material.datepicker.n_2;
import com.google.android.material.timepicker.g_2;

import java.util.ArrayList;
import java.util.Locale;

import badge.BadgeParcel;
import crop.CropMode;
import crop.CropParcel;
import crop.CropRect;
import data.BundleParcel;
import data.ItemParcel;
import data.LabelParcel;
import data.LinkParcel;
import data.NumberParcel;
import data.ResultParcel;
import data.SettingsParcel;
import payload.PayloadParcel;
import request.AccountRequest;
import request.BinderRequest;
import response.IndexedParcel;
import response.IntentParcel;
import response.ListParcel;
import response.StateParcel;
import style.StyleParcel;

/**
 * Implements the raw Parcelable.Creator interface, so both methods return Object and callers cast
 * the result to the class that matches the chosen type.
 */
public final class ParcelCreator implements Parcelable.Creator {
    // Selects which parcelable class this creator builds.
    public final int type;

    /**
     * No range check is done here. Values 0 to 20 pick a named class, and any other int, negative
     * ones included, falls to the CropParcel branch in both methods.
     */
    public ParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Reads from the Parcel's current position onward. Id-keyed branches stop at the end position
     * they compute, while fixed-order branches read exactly the values listed, so the caller's
     * Parcel must hold the layout for this creator's type.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Type never changes after construction, so every call on one instance takes the same
        // branch.
        switch (type) {
            case 0: {
                // The loop below runs while dataPosition is below this end value, and j0_2.j
                // receives the same value after the loop.
                int end = j0_2.q(parcel);
                String name = null;
                IBinder binder = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                boolean fourthFlag = false;
                // Ids may arrive in any order. A repeated id overwrites the earlier value because
                // each case just assigns, and an id that never appears leaves its local at the
                // default set above.
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // Casting to char keeps only the low 16 bits of the header int, while the full
                    // int goes to the reader. For example, 0x00080001 selects case 1.
                    switch ((char) readInt) {
                        case 1:
                            name = j0_2.d(parcel, readInt);
                            break;
                        case 2:
                            firstFlag = j0_2.k(parcel, readInt);
                            break;
                        case 3:
                            secondFlag = j0_2.k(parcel, readInt);
                            break;
                        case 4:
                            binder = j0_2.l(parcel, readInt);
                            break;
                        case 5:
                            thirdFlag = j0_2.k(parcel, readInt);
                            break;
                        case 6:
                            fourthFlag = j0_2.k(parcel, readInt);
                            break;
                        // An unknown id is not an error: it is handed to j0_2.p with the same
                        // header int, and the loop carries on with the next field.
                        default:
                            j0_2.p(parcel, readInt);
                            break;
                    }
                }
                // Runs once dataPosition has reached or passed end, before the object is built.
                j0_2.j(parcel, end);
                // The constructor arguments follow id order 1 to 6, with the binder from id 4 in
                // the fourth position.
                return new ConsentParcel(name, firstFlag, secondFlag, binder, thirdFlag, fourthFlag);
            }
            // Four ids: a boolean at 1, a string at 2, and two ints at 3 and 4, both read with the
            // same j0_2.m call.
            case 1: {
                int end = j0_2.q(parcel);
                boolean flag = false;
                String name = null;
                int firstNumber = 0;
                int secondNumber = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            flag = j0_2.k(parcel, readInt);
                            break;
                        case 2:
                            name = j0_2.d(parcel, readInt);
                            break;
                        case 3:
                            firstNumber = j0_2.m(parcel, readInt);
                            break;
                        case 4:
                            secondNumber = j0_2.m(parcel, readInt);
                            break;
                        default:
                            j0_2.p(parcel, readInt);
                            break;
                    }
                }
                j0_2.j(parcel, end);
                // The argument order matches the id order, so a missing id 3 or 4 passes 0 for
                // that number.
                return new ConfigParcel(flag, name, firstNumber, secondNumber);
            }
            // Same id-keyed pattern as type 0, but the binder sits at id 2 and there are only two
            // booleans, at ids 3 and 4.
            case 2: {
                int end = j0_2.q(parcel);
                String name = null;
                IBinder binder = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            name = j0_2.d(parcel, readInt);
                            break;
                        case 2:
                            binder = j0_2.l(parcel, readInt);
                            break;
                        case 3:
                            firstFlag = j0_2.k(parcel, readInt);
                            break;
                        case 4:
                            secondFlag = j0_2.k(parcel, readInt);
                            break;
                        default:
                            j0_2.p(parcel, readInt);
                            break;
                    }
                }
                j0_2.j(parcel, end);
                // The flags from ids 3 and 4 take the third and fourth positions after the name
                // and binder.
                return new TokenParcel(name, binder, firstFlag, secondFlag);
            }
            // The ids here start at 2. An id of 1 has no case, so it goes to the default branch
            // like any unknown id.
            case 3: {
                int end = j0_2.q(parcel);
                String firstName = null;
                String secondName = null;
                NumberParcel numberParcel = null;
                String thirdName = null;
                LinkParcel firstLink = null;
                LinkParcel secondLink = null;
                LinkParcel thirdLink = null;
                long firstTime = 0;
                long secondTime = 0;
                long thirdTime = 0;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            firstName = j0_2.d(parcel, readInt);
                            break;
                        case 3:
                            secondName = j0_2.d(parcel, readInt);
                            break;
                        case 4:
                            // The nested NumberParcel is built by NumberParcel.CREATOR from inside
                            // this Parcel. It stays null when id 4 is absent.
                            numberParcel = (NumberParcel) j0_2.c(parcel, readInt, NumberParcel.CREATOR);
                            break;
                        case 5:
                            firstTime = j0_2.n(parcel, readInt);
                            break;
                        case 6:
                            flag = j0_2.k(parcel, readInt);
                            break;
                        case 7:
                            thirdName = j0_2.d(parcel, readInt);
                            break;
                        case 8:
                            // Three LinkParcel slots sit at ids 8, 10 and 12, each read through
                            // LinkParcel.CREATOR. Their paired longs are at 5, 9 and 11.
                            firstLink = (LinkParcel) j0_2.c(parcel, readInt, LinkParcel.CREATOR);
                            break;
                        case 9:
                            secondTime = j0_2.n(parcel, readInt);
                            break;
                        case 10:
                            secondLink = (LinkParcel) j0_2.c(parcel, readInt, LinkParcel.CREATOR);
                            break;
                        case 11:
                            thirdTime = j0_2.n(parcel, readInt);
                            break;
                        case 12:
                            thirdLink = (LinkParcel) j0_2.c(parcel, readInt, LinkParcel.CREATOR);
                            break;
                        default:
                            j0_2.p(parcel, readInt);
                            break;
                    }
                }
                j0_2.j(parcel, end);
                // The eleven arguments follow ascending id order from 2 to 12, so firstTime from
                // id 5 comes right after the NumberParcel from id 4.
                return new ItemParcel(firstName, secondName, numberParcel, firstTime, flag, thirdName, firstLink, secondTime, secondLink, thirdTime, thirdLink);
            }
            // Only id 1 is read, as a Bundle. Every other id goes to j0_2.p, and the Bundle stays
            // null if id 1 never appears.
            case 4: {
                int end = j0_2.q(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    if ((char) readInt != 1) {
                        j0_2.p(parcel, readInt);
                    } else {
                        bundle = j0_2.a(parcel, readInt);
                    }
                }
                j0_2.j(parcel, end);
                return new BundleParcel(bundle);
            }
            // Same shape as type 4, but the Bundle is expected at id 2. An id-1 field would be
            // passed to j0_2.p, leaving the Bundle null.
            case 5: {
                int end = j0_2.q(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    if ((char) readInt != 2) {
                        j0_2.p(parcel, readInt);
                    } else {
                        bundle = j0_2.a(parcel, readInt);
                    }
                }
                j0_2.j(parcel, end);
                return new ResultParcel(bundle);
            }
            // Four fields at ids 2 to 5, one of them a ResultParcel built by ResultParcel.CREATOR
            // from inside this Parcel.
            case 6: {
                int end = j0_2.q(parcel);
                String firstName = null;
                ResultParcel resultParcel = null;
                String secondName = null;
                long time = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            firstName = j0_2.d(parcel, readInt);
                            break;
                        case 3:
                            resultParcel = (ResultParcel) j0_2.c(parcel, readInt, ResultParcel.CREATOR);
                            break;
                        case 4:
                            secondName = j0_2.d(parcel, readInt);
                            break;
                        case 5:
                            time = j0_2.n(parcel, readInt);
                            break;
                        default:
                            j0_2.p(parcel, readInt);
                            break;
                    }
                }
                j0_2.j(parcel, end);
                // The argument order follows the ids: name, nested result, second name, then the
                // long.
                return new LinkParcel(firstName, resultParcel, secondName, time);
            }
            // The id order is name at 1, long at 2, int at 3, but the constructor below takes the
            // int before the long.
            case 7: {
                int end = j0_2.q(parcel);
                String name = null;
                long time = 0;
                int number = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            name = j0_2.d(parcel, readInt);
                            break;
                        case 2:
                            time = j0_2.n(parcel, readInt);
                            break;
                        case 3:
                            number = j0_2.m(parcel, readInt);
                            break;
                        default:
                            j0_2.p(parcel, readInt);
                            break;
                    }
                }
                j0_2.j(parcel, end);
                // The number from id 3 is passed second and the time from id 2 third. Keep this
                // order if the constructor changes.
                return new LabelParcel(name, number, time);
            }
            // The largest layout. It accepts ids 2 to 36, with no case for 1, 17, 20 or 33, and
            // any id outside the cases goes to j0_2.p.
            case 8: {
                int end = j0_2.q(parcel);
                String firstString = null;
                String secondString = null;
                String thirdString = null;
                String fourthString = null;
                String fifthString = null;
                String sixthString = null;
                String seventhString = null;
                String eighthString = null;
                // These four strings start as empty strings instead of null. An absent id 25, 26,
                // 31 or 36 still yields a non-null value, unlike the other strings here.
                String ninthString = "";
                String tenthString = "";
                String eleventhString = null;
                String twelfthString = "";
                String thirteenthString = null;
                String fourteenthString = "";
                long firstLong = 0;
                long secondLong = 0;
                // The default is Integer.MIN_VALUE widened to long, and it is kept whenever id 11
                // is absent.
                long thirdLong = -2147483648L;
                long fourthLong = 0;
                long fifthLong = 0;
                long sixthLong = 0;
                long seventhLong = 0;
                long eighthLong = 0;
                // The flags for ids 9 and 16 default to true, so leaving them out means true. The
                // other three flags default to false.
                boolean firstFlag = true;
                boolean secondFlag = false;
                boolean thirdFlag = true;
                boolean fourthFlag = false;
                boolean fifthFlag = false;
                int firstInt = 0;
                // When id 30 is missing, 100 is passed, not 0.
                int secondInt = 100;
                int thirdInt = 0;
                // A boxed Boolean, so id 21 can carry three states: null, true or false.
                Boolean optionalFlag = null;
                ArrayList list = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // The char literals are plain ids: the backspace, tab, newline, form-feed and
                    // carriage-return escapes are 8, 9, 10, 12 and 13. The space is 32, the quote
                    // 34, hash 35 and dollar 36.
                    switch ((char) readInt) {
                        case 2:
                            firstString = j0_2.d(parcel, readInt);
                            break;
                        case 3:
                            secondString = j0_2.d(parcel, readInt);
                            break;
                        case 4:
                            thirdString = j0_2.d(parcel, readInt);
                            break;
                        case 5:
                            fourthString = j0_2.d(parcel, readInt);
                            break;
                        case 6:
                            firstLong = j0_2.n(parcel, readInt);
                            break;
                        case 7:
                            secondLong = j0_2.n(parcel, readInt);
                            break;
                        case '\b':
                            fifthString = j0_2.d(parcel, readInt);
                            break;
                        case '\t':
                            firstFlag = j0_2.k(parcel, readInt);
                            break;
                        case '\n':
                            secondFlag = j0_2.k(parcel, readInt);
                            break;
                        case 11:
                            thirdLong = j0_2.n(parcel, readInt);
                            break;
                        case '\f':
                            sixthString = j0_2.d(parcel, readInt);
                            break;
                        case '\r':
                            fourthLong = j0_2.n(parcel, readInt);
                            break;
                        case 14:
                            fifthLong = j0_2.n(parcel, readInt);
                            break;
                        case 15:
                            firstInt = j0_2.m(parcel, readInt);
                            break;
                        case 16:
                            thirdFlag = j0_2.k(parcel, readInt);
                            break;
                        case 18:
                            fourthFlag = j0_2.k(parcel, readInt);
                            break;
                        case 19:
                            seventhString = j0_2.d(parcel, readInt);
                            break;
                        // Example: a size of 0 gives null. Any other size goes to j0_2.t with 4,
                        // then one int is read, where 0 becomes false and any non-zero value, such
                        // as 1 or 7, becomes true.
                        case 21: {
                            int size = j0_2.o(parcel, readInt);
                            // a zero size marks a null value
                            if (size == 0) {
                                optionalFlag = null;
                                break;
                            }
                            j0_2.t(parcel, size, 4);
                            optionalFlag = parcel.readInt() != 0;
                            break;
                        }
                        case 22:
                            sixthLong = j0_2.n(parcel, readInt);
                            break;
                        case 23:
                            // Stored as a raw ArrayList from j0_2.f. It stays null when id 23 is
                            // absent.
                            list = j0_2.f(parcel, readInt);
                            break;
                        case 24:
                            eighthString = j0_2.d(parcel, readInt);
                            break;
                        case 25:
                            ninthString = j0_2.d(parcel, readInt);
                            break;
                        case 26:
                            tenthString = j0_2.d(parcel, readInt);
                            break;
                        case 27:
                            eleventhString = j0_2.d(parcel, readInt);
                            break;
                        case 28:
                            fifthFlag = j0_2.k(parcel, readInt);
                            break;
                        case 29:
                            seventhLong = j0_2.n(parcel, readInt);
                            break;
                        case 30:
                            secondInt = j0_2.m(parcel, readInt);
                            break;
                        case 31:
                            twelfthString = j0_2.d(parcel, readInt);
                            break;
                        case ' ':
                            thirdInt = j0_2.m(parcel, readInt);
                            break;
                        case '\"':
                            eighthLong = j0_2.n(parcel, readInt);
                            break;
                        case '#':
                            thirteenthString = j0_2.d(parcel, readInt);
                            break;
                        case '$':
                            fourteenthString = j0_2.d(parcel, readInt);
                            break;
                        default:
                            j0_2.p(parcel, readInt);
                            break;
                    }
                }
                j0_2.j(parcel, end);
                // The 32 arguments follow ascending id order, not local-name order. For example,
                // fifthString, read from id 8, comes right after secondLong from id 7.
                return new SettingsParcel(firstString, secondString, thirdString, fourthString, firstLong, secondLong, fifthString, firstFlag, secondFlag, thirdLong, sixthString, fourthLong, fifthLong, firstInt, thirdFlag, fourthFlag, seventhString, optionalFlag, sixthLong, list, eighthString, ninthString, tenthString, eleventhString, fifthFlag, seventhLong, secondInt, twelfthString, thirdInt, eighthLong, thirteenthString, fourteenthString);
            }
            // Three ids carry nullable boxed numbers: a Long at 4, a Float at 5 and a Double at 8.
            // Each uses the same zero-size-means-null check as type 8.
            case 9: {
                int end = j0_2.q(parcel);
                Double optionalDouble = null;
                int number = 0;
                String name = null;
                Long optionalLong = null;
                Float optionalFloat = null;
                String firstText = null;
                String secondText = null;
                long longValue = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            number = j0_2.m(parcel, readInt);
                            break;
                        case 2:
                            name = j0_2.d(parcel, readInt);
                            break;
                        case 3:
                            longValue = j0_2.n(parcel, readInt);
                            break;
                        case 4: {
                            int size = j0_2.o(parcel, readInt);
                            // a zero size marks a null value
                            if (size == 0) {
                                optionalLong = null;
                                break;
                            }
                            // The 8 given to j0_2.t matches the width of the long read next. The
                            // Float branch passes 4 and the Double branch passes 8 in the same
                            // way.
                            j0_2.t(parcel, size, 8);
                            optionalLong = parcel.readLong();
                            break;
                        }
                        case 5: {
                            int size = j0_2.o(parcel, readInt);
                            if (size == 0) {
                                optionalFloat = null;
                                break;
                            }
                            // A zero size leaves the Float null, the same as for id 4.
                            j0_2.t(parcel, size, 4);
                            optionalFloat = parcel.readFloat();
                            break;
                        }
                        case 6:
                            firstText = j0_2.d(parcel, readInt);
                            break;
                        case 7:
                            secondText = j0_2.d(parcel, readInt);
                            break;
                        // Id 8 is the last known id. A Double is read only when the size is
                        // non-zero, after j0_2.t with 8.
                        case '\b': {
                            int size = j0_2.o(parcel, readInt);
                            if (size == 0) {
                                optionalDouble = null;
                                break;
                            }
                            j0_2.t(parcel, size, 8);
                            optionalDouble = parcel.readDouble();
                            break;
                        }
                        default:
                            j0_2.p(parcel, readInt);
                            break;
                    }
                }
                j0_2.j(parcel, end);
                // The arguments follow id order 1 to 8, so the Double from id 8 is the last one.
                return new NumberParcel(number, name, longValue, optionalLong, optionalFloat, firstText, secondText, optionalDouble);
            }
            // Written as an if-chain, not a switch, but with the same effect. Ids 1 and 2 give
            // ints, id 3 gives an Intent through the platform Intent.CREATOR, and anything else
            // goes to j0_2.p.
            case 10: {
                Intent intent = null;
                int end = j0_2.q(parcel);
                int firstCode = 0;
                int secondCode = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char id = (char) readInt;
                    if (id == 1) {
                        firstCode = j0_2.m(parcel, readInt);
                    } else if (id == 2) {
                        secondCode = j0_2.m(parcel, readInt);
                    } else if (id != 3) {
                        j0_2.p(parcel, readInt);
                    } else {
                        intent = (Intent) j0_2.c(parcel, readInt, Intent.CREATOR);
                    }
                }
                j0_2.j(parcel, end);
                // The Intent stays null if id 3 never appears.
                return new IntentParcel(firstCode, secondCode, intent);
            }
            // The list is at id 1 and the name at id 2, but the constructor takes the name first.
            case 11: {
                int end = j0_2.q(parcel);
                String name = null;
                ArrayList list = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char id = (char) readInt;
                    if (id == 1) {
                        list = j0_2.f(parcel, readInt);
                    } else if (id != 2) {
                        j0_2.p(parcel, readInt);
                    } else {
                        name = j0_2.d(parcel, readInt);
                    }
                }
                j0_2.j(parcel, end);
                return new ListParcel(name, list);
            }
            // An int at id 1 and an AccountRequest at id 2, built by AccountRequest.CREATOR from
            // inside this Parcel.
            case 12: {
                AccountRequest accountRequest = null;
                int end = j0_2.q(parcel);
                int index = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char id = (char) readInt;
                    if (id == 1) {
                        index = j0_2.m(parcel, readInt);
                    } else if (id != 2) {
                        j0_2.p(parcel, readInt);
                    } else {
                        accountRequest = (AccountRequest) j0_2.c(parcel, readInt, AccountRequest.CREATOR);
                    }
                }
                j0_2.j(parcel, end);
                return new IndexedParcel(index, accountRequest);
            }
            // Three ids: an int at 1, a ParcelHolder at 2 and a BinderRequest at 3. Each nested
            // object comes from its own CREATOR and stays null if its id is absent.
            case 13: {
                BinderRequest binderRequest = null;
                int end = j0_2.q(parcel);
                ParcelHolder parcelHolder = null;
                int index = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char id = (char) readInt;
                    if (id == 1) {
                        index = j0_2.m(parcel, readInt);
                    } else if (id == 2) {
                        parcelHolder = (ParcelHolder) j0_2.c(parcel, readInt, ParcelHolder.CREATOR);
                    } else if (id != 3) {
                        j0_2.p(parcel, readInt);
                    } else {
                        binderRequest = (BinderRequest) j0_2.c(parcel, readInt, BinderRequest.CREATOR);
                    }
                }
                j0_2.j(parcel, end);
                return new StateParcel(index, parcelHolder, binderRequest);
            }
            // No ids or end bound: every value is read in a fixed order, so this order must match
            // the order the values were written in. One added, dropped or moved read shifts every
            // value after it.
            case 14: {
                StyleParcel styleParcel = new StyleParcel(0);
                styleParcel.alpha = 255;
                styleParcel.number = -2;
                styleParcel.maxCharacters = -2;
                styleParcel.maxNumber = -2;
                styleParcel.visible = Boolean.TRUE;
                styleParcel.resourceId = parcel.readInt();
                // Each readSerializable result is cast to Integer. A null read gives a null field,
                // while a value of another class throws ClassCastException.
                styleParcel.backgroundColor = (Integer) parcel.readSerializable();
                styleParcel.textColor = (Integer) parcel.readSerializable();
                styleParcel.textAppearance = (Integer) parcel.readSerializable();
                styleParcel.shapeAppearance = (Integer) parcel.readSerializable();
                styleParcel.shapeAppearanceOverlay = (Integer) parcel.readSerializable();
                styleParcel.expandedShapeAppearance = (Integer) parcel.readSerializable();
                styleParcel.expandedShapeAppearanceOverlay = (Integer) parcel.readSerializable();
                styleParcel.alpha = parcel.readInt();
                styleParcel.text = parcel.readString();
                styleParcel.number = parcel.readInt();
                styleParcel.maxCharacters = parcel.readInt();
                styleParcel.maxNumber = parcel.readInt();
                styleParcel.contentDescription = parcel.readString();
                styleParcel.quantityDescription = parcel.readString();
                styleParcel.quantityDescriptionId = parcel.readInt();
                styleParcel.gravity = (Integer) parcel.readSerializable();
                styleParcel.horizontalPadding = (Integer) parcel.readSerializable();
                styleParcel.verticalPadding = (Integer) parcel.readSerializable();
                styleParcel.horizontalOffset = (Integer) parcel.readSerializable();
                styleParcel.verticalOffset = (Integer) parcel.readSerializable();
                styleParcel.extraHorizontalOffset = (Integer) parcel.readSerializable();
                styleParcel.extraVerticalOffset = (Integer) parcel.readSerializable();
                styleParcel.largeTextHorizontalOffset = (Integer) parcel.readSerializable();
                styleParcel.additionalHorizontalOffset = (Integer) parcel.readSerializable();
                styleParcel.additionalVerticalOffset = (Integer) parcel.readSerializable();
                // Cast to Boolean, so visible can end up null here even though it was set to TRUE
                // above.
                styleParcel.visible = (Boolean) parcel.readSerializable();
                // The locale also travels as a Java-serialized object and may be null.
                styleParcel.locale = (Locale) parcel.readSerializable();
                styleParcel.autoAdjust = (Boolean) parcel.readSerializable();
                return styleParcel;
            }
            // The BadgeParcel constructor consumes its share of the Parcel first. savedValue is
            // read afterwards with readValue and BadgeParcel's class loader, so the two reads must
            // stay in this order.
            case 15: {
                BadgeParcel badgeParcel = new BadgeParcel(parcel);
                badgeParcel.savedValue = (Integer) parcel.readValue(BadgeParcel.class.getClassLoader());
                return badgeParcel;
            }
            // Three n_2 values, then one b_2, then an int, all read in sequence with their own
            // class loaders.
            case 16: {
                n_2 firstDate = (n_2) parcel.readParcelable(n_2.class.getClassLoader());
                n_2 secondDate = (n_2) parcel.readParcelable(n_2.class.getClassLoader());
                n_2 thirdDate = (n_2) parcel.readParcelable(n_2.class.getClassLoader());
                b_2 dateRule = (b_2) parcel.readParcelable(b_2.class.getClassLoader());
                int count = parcel.readInt();
                // The b_2 read fourth is passed third, and the third n_2 is passed fourth. The
                // read order and the argument order differ on purpose of position, so keep both
                // when editing.
                return new c_2(firstDate, secondDate, dateRule, thirdDate, count);
            }
            // A single long is read and passed to the d_2 constructor.
            case 17:
                return new d_2(parcel.readLong());
            // Java evaluates arguments left to right, so the first int read becomes the first
            // argument of n_2.b.
            case 18:
                return n_2.b(parcel.readInt(), parcel.readInt());
            // All reading for this type happens inside the g_2 constructor that receives the
            // Parcel.
            case 19:
                return new g_2(parcel);
            // The same id-2 Bundle layout as type 5, but it builds a PayloadParcel.
            case 20: {
                int end = j0_2.q(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    if ((char) readInt != 2) {
                        j0_2.p(parcel, readInt);
                    } else {
                        bundle = j0_2.a(parcel, readInt);
                    }
                }
                j0_2.j(parcel, end);
                return new PayloadParcel(bundle);
            }
            // Reached for any type outside 0 to 20, so a mistyped type number silently reads a
            // CropParcel layout.
            default: {
                // The constructor reads from the Parcel before any of the assignments below, so
                // its reads come first in the layout.
                CropParcel cropParcel = new CropParcel(parcel);
                cropParcel.mode = (CropMode) parcel.readSerializable();
                cropParcel.snapRadius = parcel.readInt();
                cropParcel.touchRadius = parcel.readInt();
                cropParcel.padding = parcel.readInt();
                cropParcel.primaryRect = (CropRect) parcel.readSerializable();
                cropParcel.secondaryRect = (CropRect) parcel.readSerializable();
                // Booleans are stored as ints, and any non-zero value, such as 1 or 2, gives true.
                cropParcel.showOverlay = parcel.readInt() != 0;
                cropParcel.showProgress = parcel.readInt() != 0;
                cropParcel.aspectRatioX = parcel.readInt();
                cropParcel.aspectRatioY = parcel.readInt();
                cropParcel.borderThickness = parcel.readFloat();
                cropParcel.borderCornerThickness = parcel.readFloat();
                cropParcel.borderCornerOffset = parcel.readFloat();
                cropParcel.borderCornerLength = parcel.readFloat();
                cropParcel.guidelinesThickness = parcel.readFloat();
                cropParcel.fixAspectRatio = parcel.readInt() != 0;
                cropParcel.borderColor = parcel.readInt();
                cropParcel.backgroundColor = parcel.readInt();
                cropParcel.minCropWidth = parcel.readFloat();
                cropParcel.minCropHeight = parcel.readFloat();
                cropParcel.autoZoom = parcel.readInt() != 0;
                cropParcel.maxZoom = parcel.readInt();
                cropParcel.initialRotation = parcel.readInt();
                // Both Uris are read with readParcelable and the Uri class loader, and either may
                // be null.
                cropParcel.sourceUri = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
                cropParcel.outputUri = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
                // The compress format arrives as a serialized enum and is cast back to
                // Bitmap.CompressFormat.
                cropParcel.outputFormat = (Bitmap.CompressFormat) parcel.readSerializable();
                cropParcel.outputQuality = parcel.readInt();
                cropParcel.flipHorizontally = parcel.readInt() != 0;
                cropParcel.outputWidth = parcel.readInt();
                cropParcel.outputHeight = parcel.readInt();
                cropParcel.minResultWidth = parcel.readInt();
                cropParcel.minResultHeight = parcel.readInt();
                cropParcel.flipVertically = parcel.readInt() != 0;
                cropParcel.maxResultWidth = parcel.readInt();
                cropParcel.maxResultHeight = parcel.readInt();
                cropParcel.rotationStep = parcel.readInt();
                cropParcel.requestCode = parcel.readInt();
                return cropParcel;
            }
        }
    }

    /**
     * Returns an array typed to the same class that createFromParcel builds for this type, so a
     * typed array cast by the caller succeeds. A negative i throws NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int i) {
        // The cases must list the same type numbers as createFromParcel, so a new type needs a
        // matching case in both switches.
        switch (type) {
            case 0:
                return new ConsentParcel[i];
            case 1:
                return new ConfigParcel[i];
            case 2:
                return new TokenParcel[i];
            case 3:
                return new ItemParcel[i];
            case 4:
                return new BundleParcel[i];
            case 5:
                return new ResultParcel[i];
            case 6:
                return new LinkParcel[i];
            case 7:
                return new LabelParcel[i];
            case 8:
                return new SettingsParcel[i];
            case 9:
                return new NumberParcel[i];
            case 10:
                return new IntentParcel[i];
            case 11:
                return new ListParcel[i];
            case 12:
                return new IndexedParcel[i];
            case 13:
                return new StateParcel[i];
            case 14:
                return new StyleParcel[i];
            case 15:
                return new BadgeParcel[i];
            case 16:
                return new c_2[i];
            case 17:
                return new d_2[i];
            case 18:
                return new n_2[i];
            case 19:
                return new g_2[i];
            case 20:
                return new PayloadParcel[i];
            // Matches the CropParcel fallback in createFromParcel for every type outside 0 to 20.
            default:
                return new CropParcel[i];
        }
    }
}
