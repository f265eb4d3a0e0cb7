/*
 * Rebuilds objects from Android Parcel data and also writes one of them back. A single
 * Parcelable.Creator instance covers 29 numbered object types plus a fallback, and the number
 * fixed at construction decides which branch of createFromParcel and newArray runs. Every branch
 * except type 17 reads a framed record the same way. It gets an end position from j0_2.q, then
 * loops reading int headers, storing one local per recognised field id, and passes end to j0_2.j
 * before calling the target constructor. Several branches read nested objects through other
 * CREATOR fields, some of them classes built here too.
 */
package parcels;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.FeatureParcel;
import app.parcel.ParcelHolder;
import requests.AccountRequest;
import requests.ArrayRequest;
import requests.BinderRequest;
import requests.FlagsRequest;
import requests.GetServiceRequest;
import requests.ListParcel;
import requests.ResultHolder;
import requests.ScopedRequest;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import config.FloatConfigParcel;
import labels.LabeledStrings;
import intents.IntentBinderParcel;
import codes.NameCodeParcel;
import settings.SettingsParcel;
import serialization.ParcelWriter;
import holders.BinderParcel;
import holders.IntentParcel;

import java.util.ArrayList;

/**
 * One creator for many parcelable types; creatorType selects which type is read and which array is built.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * Both switches read this value, and it cannot change after construction, so for a given
     * instance createFromParcel and newArray always pick the same branch. Values 0 through 28
     * select a named type. Any other value, negative ones included, falls to the default branches,
     * which build FeatureParcel objects.
     */
    public final int creatorType;

    /**
     * No range check is made here. new TypedParcelCreator(40) is accepted and later yields
     * FeatureParcel from createFromParcel and FeatureParcel[] from newArray, exactly like any
     * other out-of-range number.
     */
    public TypedParcelCreator(int creatorType) {
        this.creatorType = creatorType;
    }

    // Writes the request with the same field ids that createFromParcel reads for type 27.
    public static void writeServiceRequest(GetServiceRequest request, Parcel parcel, int flags) {
        // beginObject receives the parcel and the constant 20293, and the int it returns is kept
        // as start and handed to finishObject on the last line, so every field write sits between
        // those two calls. Fields go out in ascending id order, although the reader matches ids in
        // any order.
        int start = ParcelWriter.beginObject(parcel, 20293);
        int version = request.version;
        // Each plain int field is a writeHeader call with its id and the constant 4, followed at
        // once by parcel.writeInt. The header and its value must stay adjacent. Ids 1, 2 and 3
        // carry version, serviceId and clientVersion.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(version);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(request.serviceId);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(request.clientVersion);
        ParcelWriter.writeString(parcel, 4, request.callingPackage);
        // Id 5 carries the accountAccessor binder, which the reader takes back through j0_2.l and
        // passes as its constructor's fifth argument.
        ParcelWriter.writeBinder(parcel, 5, request.accountAccessor);
        // Scopes go out as a typed array under id 6, with the caller's flags passed through. The
        // reader starts from GetServiceRequest.DEFAULT_SCOPES and replaces that only when id 6 is
        // present in the record.
        ParcelWriter.writeTypedArray(parcel, 6, request.scopes, flags);
        ParcelWriter.writeBundle(parcel, 7, request.extras);
        ParcelWriter.writeParcelable(parcel, 8, request.account, flags);
        // Ids jump from 8 to 10, and nothing is written under id 9. Id 10 holds defaultFeatures
        // and id 11 holds apiFeatures, both FeatureParcel arrays.
        ParcelWriter.writeTypedArray(parcel, 10, request.defaultFeatures, flags);
        ParcelWriter.writeTypedArray(parcel, 11, request.apiFeatures, flags);
        ParcelWriter.writeHeader(parcel, 12, 4);
        // Booleans travel as ints: true becomes 1 and false becomes 0, each behind its own header
        // with the constant 4. The reader takes ids 12 and 14 back with j0_2.k, while id 13
        // between them is the ordinary int priority.
        parcel.writeInt(request.connectionless ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 13, 4);
        parcel.writeInt(request.priority);
        int telemetry = request.requiresTelemetry ? 1 : 0;
        ParcelWriter.writeHeader(parcel, 14, 4);
        parcel.writeInt(telemetry);
        // The attribution tag, id 15, is the last field and the highest id the type 27 reader
        // recognises. A new field needs an unused id both here and as a case label in that
        // reader's switch.
        ParcelWriter.writeString(parcel, 15, request.attributionTag);
        // Closes the object using the start value from the first line, so it must stay after the
        // final field write.
        ParcelWriter.finishObject(parcel, start);
    }

    /**
     * Decodes one object of the kind selected by creatorType from the parcel's current position. A
     * field missing from the record leaves its local at the initial value. A field id that appears
     * twice leaves the later value, because each case simply reassigns its local. Field order
     * inside a record does not matter. For example, a type 1 record holding id 2 with 7, then id 1
     * with 3, still yields new StatusPairParcel(3, 7).
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The case numbers here match those in newArray one for one, and the default branch
        // catches every creatorType outside 0 to 28.
        switch(this.creatorType) {
            case 0: {
                // Type 0. The value from j0_2.q is held as end and bounds the field loop. A record
                // with no fields gives version 0 and leaves name, value, nested and binder null.
                int end = com.google.android.gms.internal.play_billing.j0_2.q(parcel);
                String name = null;
                String value = null;
                ConnectionRequest nested = null;
                IBinder binder = null;
                int version = 0;
                // The loop continues while dataPosition is below end. Each branch has to move the
                // position past its field, otherwise the next readInt would treat field content as
                // a header.
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting to char keeps only the low 16 bits of the header as an unsigned
                    // number, so headers 0x00080003 and 0x7FFF0003 both select case 3. Each read
                    // call still receives the full header, high bits included.
                    switch((char)header) {
                        case 1: {
                            // version is only stored here and passed to the constructor. Nothing
                            // in this branch depends on it, so it does not change which ids are
                            // recognised.
                            version = com.google.android.gms.internal.play_billing.j0_2.m(parcel, header);
                            break;
                        }
                        case 2: {
                            name = com.google.android.gms.internal.play_billing.j0_2.d(parcel, header);
                            break;
                        }
                        case 3: {
                            value = com.google.android.gms.internal.play_billing.j0_2.d(parcel, header);
                            break;
                        }
                        case 4: {
                            // Field 4 is itself a ConnectionRequest, read through
                            // ConnectionRequest.CREATOR, so one record of this class can contain
                            // another.
                            nested = (ConnectionRequest)com.google.android.gms.internal.play_billing.j0_2.c(parcel, header, ConnectionRequest.CREATOR);
                            break;
                        }
                        case 5: {
                            binder = com.google.android.gms.internal.play_billing.j0_2.l(parcel, header);
                            break;
                        }
                        // Any id other than 1 to 5 goes with its header to j0_2.p and is not
                        // stored in any local, so it does not reach the constructor.
                        default: {
                            com.google.android.gms.internal.play_billing.j0_2.p(parcel, header);
                            break;
                        }
                    }
                }
                // end is handed to j0_2.j after the loop exits and before the constructor runs, so
                // this call sees the final read position.
                com.google.android.gms.internal.play_billing.j0_2.j(parcel, end);
                // The arguments follow ids 1 to 5 (version, name, value, nested, binder), while
                // the locals are declared in a different order. Check any change against the case
                // labels, not against the declarations.
                return new ConnectionRequest(version, name, value, nested, binder);
            }
            case 1: {
                // Type 1 has two int fields, ids 1 and 2, both starting at 0.
                int end = com.google.android.gms.internal.play_billing.j0_2.q(parcel);
                int first = 0;
                int second = 0;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 1: {
                            first = com.google.android.gms.internal.play_billing.j0_2.m(parcel, header);
                            break;
                        }
                        case 2: {
                            second = com.google.android.gms.internal.play_billing.j0_2.m(parcel, header);
                            break;
                        }
                        default: {
                            com.google.android.gms.internal.play_billing.j0_2.p(parcel, header);
                            break;
                        }
                    }
                }
                com.google.android.gms.internal.play_billing.j0_2.j(parcel, end);
                // A record with neither id gives StatusPairParcel(0, 0). One carrying only id 2
                // with value 5 gives StatusPairParcel(0, 5).
                return new StatusPairParcel(first, second);
            }
            case 2: {
                // Type 2 recognises only id 15. A record with its token under any other id, or
                // with no token, produces a TokenHolder built with null.
                int end = com.google.android.gms.internal.play_billing.j0_2.q(parcel);
                String token = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 15: {
                            token = com.google.android.gms.internal.play_billing.j0_2.d(parcel, header);
                            break;
                        }
                        default: {
                            com.google.android.gms.internal.play_billing.j0_2.p(parcel, header);
                            break;
                        }
                    }
                }
                com.google.android.gms.internal.play_billing.j0_2.j(parcel, end);
                return new TokenHolder(token);
            }
            case 3: {
                // Type 3 numbers its three booleans 2, 3 and 4, and id 1 has no case. All three
                // start false, so a record whose only field is id 3 carrying true yields
                // FlagsParcel(false, true, false).
                int end = com.google.android.gms.internal.play_billing.j0_2.q(parcel);
                boolean first = false;
                boolean second = false;
                boolean third = false;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 2: {
                            first = com.google.android.gms.internal.play_billing.j0_2.k(parcel, header);
                            break;
                        }
                        case 3: {
                            second = com.google.android.gms.internal.play_billing.j0_2.k(parcel, header);
                            break;
                        }
                        case 4: {
                            third = com.google.android.gms.internal.play_billing.j0_2.k(parcel, header);
                            break;
                        }
                        default: {
                            com.google.android.gms.internal.play_billing.j0_2.p(parcel, header);
                            break;
                        }
                    }
                }
                com.google.android.gms.internal.play_billing.j0_2.j(parcel, end);
                // The arguments follow ids 2, 3 and 4 in order.
                return new FlagsParcel(first, second, third);
            }
            case 4: {
                // Type 4 is the widest record here, with 26 recognised ids from 1 to 26, no gaps,
                // each mapped to exactly one local. Objects start null, ints and longs 0, and
                // booleans false, so an empty record gives an ExtendedRequest of nulls, zeros and
                // falses.
                int end = com.google.android.gms.internal.play_billing.j0_2.q(parcel);
                long timestamp = 0L;
                long sequence = 0L;
                Bundle extras = null;
                ArrayList keywords = null;
                String publisherId = null;
                TokenHolder token = null;
                Location location = null;
                String contentUrl = null;
                Bundle networkExtras = null;
                Bundle customTargeting = null;
                ArrayList categoryExclusions = null;
                String requestAgent = null;
                String requestPackage = null;
                ExtraInfoParcel info = null;
                String maxContentRating = null;
                ArrayList neighbors = null;
                String requestId = null;
                int version = 0;
                int mode = 0;
                boolean testing = false;
                int category = 0;
                boolean restricted = false;
                boolean optedOut = false;
                int adjustment = 0;
                int timeout = 0;
                int format = 0;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 1: {
                            version = com.google.android.gms.internal.play_billing.j0_2.m(parcel, header);
                            break;
                        }
                        case 2: {
                            // Ids 2 and 26 are the two longs, read with j0_2.n. The ints (ids 1,
                            // 4, 7, 20, 23, 25) use j0_2.m, and the three Bundles (ids 3, 13, 14)
                            // use j0_2.a. The three lists (ids 5, 15, 22) use j0_2.f, and the six
                            // strings (ids 9, 12, 16, 17, 21, 24) use j0_2.d.
                            timestamp = com.google.android.gms.internal.play_billing.j0_2.n(parcel, header);
                            break;
                        }
                        case 3: {
                            extras = com.google.android.gms.internal.play_billing.j0_2.a(parcel, header);
                            break;
                        }
                        case 4: {
                            mode = com.google.android.gms.internal.play_billing.j0_2.m(parcel, header);
                            break;
                        }
                        case 5: {
                            keywords = com.google.android.gms.internal.play_billing.j0_2.f(parcel, header);
                            break;
                        }
                        case 6: {
                            testing = com.google.android.gms.internal.play_billing.j0_2.k(parcel, header);
                            break;
                        }
                        case 7: {
                            category = com.google.android.gms.internal.play_billing.j0_2.m(parcel, header);
                            break;
                        }
                        case 8: {
                            restricted = com.google.android.gms.internal.play_billing.j0_2.k(parcel, header);
                            break;
                        }
                        case 9: {
                            publisherId = com.google.android.gms.internal.play_billing.j0_2.d(parcel, header);
                            break;
                        }
                        case 10: {
                            // Id 10 holds a nested TokenHolder, the class type 2 builds, read
                            // through TokenHolder.CREATOR. Id 11 reads a framework Location the
                            // same way, through Location.CREATOR.
                            token = (TokenHolder)com.google.android.gms.internal.play_billing.j0_2.c(parcel, header, TokenHolder.CREATOR);
                            break;
                        }
                        case 11: {
                            location = (Location)com.google.android.gms.internal.play_billing.j0_2.c(parcel, header, Location.CREATOR);
                            break;
                        }
                        case 12: {
                            contentUrl = com.google.android.gms.internal.play_billing.j0_2.d(parcel, header);
                            break;
                        }
                        case 13: {
                            networkExtras = com.google.android.gms.internal.play_billing.j0_2.a(parcel, header);
                            break;
                        }
                        case 14: {
                            customTargeting = com.google.android.gms.internal.play_billing.j0_2.a(parcel, header);
                            break;
                        }
                        case 15: {
                            categoryExclusions = com.google.android.gms.internal.play_billing.j0_2.f(parcel, header);
                            break;
                        }
                        case 16: {
                            requestAgent = com.google.android.gms.internal.play_billing.j0_2.d(parcel, header);
                            break;
                        }
                        case 17: {
                            requestPackage = com.google.android.gms.internal.play_billing.j0_2.d(parcel, header);
                            break;
                        }
                        case 18: {
                            optedOut = com.google.android.gms.internal.play_billing.j0_2.k(parcel, header);
                            break;
                        }
                        case 19: {
                            // Id 19 reads an ExtraInfoParcel through ExtraInfoParcel.CREATOR. No
                            // branch of this creator builds that class, so its field layout is
                            // decided outside this switch.
                            info = (ExtraInfoParcel)com.google.android.gms.internal.play_billing.j0_2.c(parcel, header, ExtraInfoParcel.CREATOR);
                            break;
                        }
                        case 20: {
                            adjustment = com.google.android.gms.internal.play_billing.j0_2.m(parcel, header);
                            break;
                        }
                        case 21: {
                            maxContentRating = com.google.android.gms.internal.play_billing.j0_2.d(parcel, header);
                            break;
                        }
                        case 22: {
                            neighbors = com.google.android.gms.internal.play_billing.j0_2.f(parcel, header);
                            break;
                        }
                        case 23: {
                            timeout = com.google.android.gms.internal.play_billing.j0_2.m(parcel, header);
                            break;
                        }
                        case 24: {
                            requestId = com.google.android.gms.internal.play_billing.j0_2.d(parcel, header);
                            break;
                        }
                        case 25: {
                            format = com.google.android.gms.internal.play_billing.j0_2.m(parcel, header);
                            break;
                        }
                        case 26: {
                            sequence = com.google.android.gms.internal.play_billing.j0_2.n(parcel, header);
                            break;
                        }
                        default: {
                            com.google.android.gms.internal.play_billing.j0_2.p(parcel, header);
                            break;
                        }
                    }
                }
                com.google.android.gms.internal.play_billing.j0_2.j(parcel, end);
                // The argument list follows ids 1 to 26 in order, so each argument's position
                // equals its id. For example, sequence, id 26, is the 26th argument and timestamp,
                // id 2, the second.
                return new ExtendedRequest(version, timestamp, extras, mode, keywords, testing, category, restricted, publisherId, token, location, contentUrl, networkExtras, customTargeting, categoryExclusions, requestAgent, requestPackage, optedOut, info, adjustment, maxContentRating, neighbors, timeout, requestId, format, sequence);
            }
            case 5: {
                // Type 5 recognises ids 2 to 16, and id 1 has no case. The string is id 2 and the
                // ints are ids 3, 4, 6 and 7. Id 8 is an array, and the other nine ids are
                // booleans. Every field not present keeps its 0, false or null start value.
                int end = com.google.android.gms.internal.play_billing.j0_2.q(parcel);
                String label = null;
                ConfigParcel[] children = null;
                int height = 0;
                int heightPixels = 0;
                boolean interstitial = false;
                int width = 0;
                int widthPixels = 0;
                boolean isNative = false;
                boolean fluid = false;
                boolean instream = false;
                boolean collapsible = false;
                boolean adaptive = false;
                boolean inline = false;
                boolean expandable = false;
                boolean fullWidth = false;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 2: {
                            label = com.google.android.gms.internal.play_billing.j0_2.d(parcel, header);
                            break;
                        }
                        case 3: {
                            height = com.google.android.gms.internal.play_billing.j0_2.m(parcel, header);
                            break;
                        }
                        case 4: {
                            heightPixels = com.google.android.gms.internal.play_billing.j0_2.m(parcel, header);
                            break;
                        }
                        case 5: {
                            interstitial = com.google.android.gms.internal.play_billing.j0_2.k(parcel, header);
                            break;
                        }
                        case 6: {
                            width = com.google.android.gms.internal.play_billing.j0_2.m(parcel, header);
                            break;
                        }
                        case 7: {
                            widthPixels = com.google.android.gms.internal.play_billing.j0_2.m(parcel, header);
                            break;
                        }
                        case 8: {
                            // Id 8 is an array of ConfigParcel, the same class this type returns,
                            // so one record can hold a tree of child records. Without id 8,
                            // children stays null.
                            children = (ConfigParcel[])com.google.android.gms.internal.play_billing.j0_2.g(parcel, header, ConfigParcel.CREATOR);
                            break;
                        }
                        case 9: {
                            isNative = com.google.android.gms.internal.play_billing.j0_2.k(parcel, header);
                            break;
                        }
                        case 10: {
                            fluid = com.google.android.gms.internal.play_billing.j0_2.k(parcel, header);
                            break;
                        }
                        case 11: {
                            instream = com.google.android.gms.internal.play_billing.j0_2.k(parcel, header);
                            break;
                        }
                        case 12: {
                            collapsible = com.google.android.gms.internal.play_billing.j0_2.k(parcel, header);
                            break;
                        }
                        case 13: {
                            adaptive = com.google.android.gms.internal.play_billing.j0_2.k(parcel, header);
                            break;
                        }
                        case 14: {
                            inline = com.google.android.gms.internal.play_billing.j0_2.k(parcel, header);
                            break;
                        }
                        case 15: {
                            expandable = com.google.android.gms.internal.play_billing.j0_2.k(parcel, header);
                            break;
                        }
                        case 16: {
                            fullWidth = com.google.android.gms.internal.play_billing.j0_2.k(parcel, header);
                            break;
                        }
                        default: {
                            com.google.android.gms.internal.play_billing.j0_2.p(parcel, header);
                            break;
                        }
                    }
                }
                com.google.android.gms.internal.play_billing.j0_2.j(parcel, end);
                // The arguments follow ids 2 to 16 in order, which puts children (id 8) seventh,
                // between widthPixels and isNative.
                return new ConfigParcel(label, height, heightPixels, interstitial, width, widthPixels, children, isNative, fluid, instream, collapsible, adaptive, inline, expandable, fullWidth);
            }
            case 6: {
                // Type 6's constructor takes type, code, timestamp, label, which is ids 1, 2, 4,
                // 3. The long and the string are swapped relative to their ids, so reordering the
                // arguments to id order would pass them to the wrong parameters.
                int end = com.google.android.gms.internal.play_billing.j0_2.q(parcel);
                long timestamp = 0L;
                String label = null;
                int type = 0;
                int code = 0;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 1: {
                            type = com.google.android.gms.internal.play_billing.j0_2.m(parcel, header);
                            break;
                        }
                        case 2: {
                            code = com.google.android.gms.internal.play_billing.j0_2.m(parcel, header);
                            break;
                        }
                        case 3: {
                            label = com.google.android.gms.internal.play_billing.j0_2.d(parcel, header);
                            break;
                        }
                        case 4: {
                            timestamp = com.google.android.gms.internal.play_billing.j0_2.n(parcel, header);
                            break;
                        }
                        default: {
                            com.google.android.gms.internal.play_billing.j0_2.p(parcel, header);
                            break;
                        }
                    }
                }
                com.google.android.gms.internal.play_billing.j0_2.j(parcel, end);
                return new TimedParcel(type, code, timestamp, label);
            }
            case 7: {
                // Type 7 has eight ids, 1 to 8. Id 2 is a long, id 3 a nested ConnectionRequest
                // (the class type 0 builds) and id 4 a Bundle, and the rest are strings. The
                // constructor takes them in id order.
                int end = com.google.android.gms.internal.play_billing.j0_2.q(parcel);
                long timestamp = 0L;
                String name = null;
                ConnectionRequest connection = null;
                Bundle extras = null;
                String packageName = null;
                String category = null;
                String value = null;
                String origin = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 1: {
                            name = com.google.android.gms.internal.play_billing.j0_2.d(parcel, header);
                            break;
                        }
                        case 2: {
                            timestamp = com.google.android.gms.internal.play_billing.j0_2.n(parcel, header);
                            break;
                        }
                        case 3: {
                            connection = (ConnectionRequest)com.google.android.gms.internal.play_billing.j0_2.c(parcel, header, ConnectionRequest.CREATOR);
                            break;
                        }
                        case 4: {
                            extras = com.google.android.gms.internal.play_billing.j0_2.a(parcel, header);
                            break;
                        }
                        case 5: {
                            packageName = com.google.android.gms.internal.play_billing.j0_2.d(parcel, header);
                            break;
                        }
                        case 6: {
                            category = com.google.android.gms.internal.play_billing.j0_2.d(parcel, header);
                            break;
                        }
                        case 7: {
                            value = com.google.android.gms.internal.play_billing.j0_2.d(parcel, header);
                            break;
                        }
                        case 8: {
                            origin = com.google.android.gms.internal.play_billing.j0_2.d(parcel, header);
                            break;
                        }
                        default: {
                            com.google.android.gms.internal.play_billing.j0_2.p(parcel, header);
                            break;
                        }
                    }
                }
                com.google.android.gms.internal.play_billing.j0_2.j(parcel, end);
                return new NamedTokenParcel(name, timestamp, connection, extras, packageName, category, value, origin);
            }
            case 8: {
                // Type 8 has one field and uses if/else in place of a switch, with the same
                // effect. Id 2 sets index and anything else goes to j0_2.p. Without id 2 the
                // result is IndexParcel(0).
                int end = com.google.android.gms.internal.play_billing.j0_2.q(parcel);
                int index = 0;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if(((char)header) != 2) {
                        com.google.android.gms.internal.play_billing.j0_2.p(parcel, header);
                    }
                    else {
                        index = com.google.android.gms.internal.play_billing.j0_2.m(parcel, header);
                    }
                }
                com.google.android.gms.internal.play_billing.j0_2.j(parcel, end);
                return new IndexParcel(index);
            }
            case 9: {
                // Type 9 holds three strings under ids 1, 2 and 3. If id 3 appears twice,
                // description keeps the second occurrence, because each read overwrites the local.
                int end = com.google.android.gms.internal.play_billing.j0_2.q(parcel);
                String label = null;
                String value = null;
                String description = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 1: {
                            label = com.google.android.gms.internal.play_billing.j0_2.d(parcel, header);
                            break;
                        }
                        case 2: {
                            value = com.google.android.gms.internal.play_billing.j0_2.d(parcel, header);
                            break;
                        }
                        case 3: {
                            description = com.google.android.gms.internal.play_billing.j0_2.d(parcel, header);
                            break;
                        }
                        default: {
                            com.google.android.gms.internal.play_billing.j0_2.p(parcel, header);
                            break;
                        }
                    }
                }
                com.google.android.gms.internal.play_billing.j0_2.j(parcel, end);
                return new LabeledStrings(label, value, description);
            }
            case 10: {
                // Type 10 recognises ids 2 to 11, and id 1 has no case. Seven strings come first
                // (ids 2 to 8), including flags, which is a String here rather than a number. Then
                // come an Intent at 9, a binder at 10 and a boolean at 11.
                int end = com.google.android.gms.internal.play_billing.j0_2.q(parcel);
                String action = null;
                String uri = null;
                String mimeType = null;
                String packageName = null;
                String className = null;
                String flags = null;
                String extra = null;
                Intent intent = null;
                IBinder binder = null;
                boolean enabled = false;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 2: {
                            action = com.google.android.gms.internal.play_billing.j0_2.d(parcel, header);
                            break;
                        }
                        case 3: {
                            uri = com.google.android.gms.internal.play_billing.j0_2.d(parcel, header);
                            break;
                        }
                        case 4: {
                            mimeType = com.google.android.gms.internal.play_billing.j0_2.d(parcel, header);
                            break;
                        }
                        case 5: {
                            packageName = com.google.android.gms.internal.play_billing.j0_2.d(parcel, header);
                            break;
                        }
                        case 6: {
                            className = com.google.android.gms.internal.play_billing.j0_2.d(parcel, header);
                            break;
                        }
                        case 7: {
                            flags = com.google.android.gms.internal.play_billing.j0_2.d(parcel, header);
                            break;
                        }
                        case 8: {
                            extra = com.google.android.gms.internal.play_billing.j0_2.d(parcel, header);
                            break;
                        }
                        case 9: {
                            intent = (Intent)com.google.android.gms.internal.play_billing.j0_2.c(parcel, header, Intent.CREATOR);
                            break;
                        }
                        case 10: {
                            binder = com.google.android.gms.internal.play_billing.j0_2.l(parcel, header);
                            break;
                        }
                        case 11: {
                            enabled = com.google.android.gms.internal.play_billing.j0_2.k(parcel, header);
                            break;
                        }
                        default: {
                            com.google.android.gms.internal.play_billing.j0_2.p(parcel, header);
                            break;
                        }
                    }
                }
                com.google.android.gms.internal.play_billing.j0_2.j(parcel, end);
                // The arguments follow ids 2 to 11 in order. Type 11 nests this same class at its
                // id 2.
                return new IntentBinderParcel(action, uri, mimeType, packageName, className, flags, extra, intent, binder, enabled);
            }
            case 11: {
                // Type 11 recognises ids 2 to 14, 16 to 19 and 24 to 29. Ids 1, 15 and 20 to 23
                // have no case and reach the default branch, so a field under one of those ids
                // needs a new case label here as well as a constructor argument.
                int end = com.google.android.gms.internal.play_billing.j0_2.q(parcel);
                IntentBinderParcel intentInfo = null;
                IBinder clickBinder = null;
                IBinder overlayListener = null;
                IBinder viewBinder = null;
                IBinder eventHandler = null;
                String baseUrl = null;
                String html = null;
                IBinder leaveHandler = null;
                String url = null;
                SettingsParcel settings = null;
                String debugSignals = null;
                FloatConfigParcel floatConfig = null;
                IBinder appEventBinder = null;
                String requestId = null;
                String adId = null;
                String correlationId = null;
                IBinder clickListener = null;
                IBinder reporter = null;
                IBinder callback = null;
                boolean customClose = false;
                int orientation = 0;
                int overlayType = 0;
                boolean restricted = false;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 2: {
                            // Id 2 reads an IntentBinderParcel, the class type 10 builds. Ids 3,
                            // 4, 5, 6, 10, 18, 26, 27 and 28 are nine binders, all read with
                            // j0_2.l. Nothing in this branch tells them apart except their id, so
                            // a wrong label here silently swaps two binders.
                            intentInfo = (IntentBinderParcel)com.google.android.gms.internal.play_billing.j0_2.c(parcel, header, IntentBinderParcel.CREATOR);
                            break;
                        }
                        case 3: {
                            clickBinder = com.google.android.gms.internal.play_billing.j0_2.l(parcel, header);
                            break;
                        }
                        case 4: {
                            overlayListener = com.google.android.gms.internal.play_billing.j0_2.l(parcel, header);
                            break;
                        }
                        case 5: {
                            viewBinder = com.google.android.gms.internal.play_billing.j0_2.l(parcel, header);
                            break;
                        }
                        case 6: {
                            eventHandler = com.google.android.gms.internal.play_billing.j0_2.l(parcel, header);
                            break;
                        }
                        case 7: {
                            baseUrl = com.google.android.gms.internal.play_billing.j0_2.d(parcel, header);
                            break;
                        }
                        case 8: {
                            customClose = com.google.android.gms.internal.play_billing.j0_2.k(parcel, header);
                            break;
                        }
                        case 9: {
                            html = com.google.android.gms.internal.play_billing.j0_2.d(parcel, header);
                            break;
                        }
                        case 10: {
                            leaveHandler = com.google.android.gms.internal.play_billing.j0_2.l(parcel, header);
                            break;
                        }
                        case 11: {
                            orientation = com.google.android.gms.internal.play_billing.j0_2.m(parcel, header);
                            break;
                        }
                        case 12: {
                            overlayType = com.google.android.gms.internal.play_billing.j0_2.m(parcel, header);
                            break;
                        }
                        case 13: {
                            url = com.google.android.gms.internal.play_billing.j0_2.d(parcel, header);
                            break;
                        }
                        case 14: {
                            // Ids 14 and 17 nest a SettingsParcel and a FloatConfigParcel, the
                            // classes types 12 and 14 build, each read through that class's
                            // CREATOR.
                            settings = (SettingsParcel)com.google.android.gms.internal.play_billing.j0_2.c(parcel, header, SettingsParcel.CREATOR);
                            break;
                        }
                        case 16: {
                            debugSignals = com.google.android.gms.internal.play_billing.j0_2.d(parcel, header);
                            break;
                        }
                        case 17: {
                            floatConfig = (FloatConfigParcel)com.google.android.gms.internal.play_billing.j0_2.c(parcel, header, FloatConfigParcel.CREATOR);
                            break;
                        }
                        case 18: {
                            appEventBinder = com.google.android.gms.internal.play_billing.j0_2.l(parcel, header);
                            break;
                        }
                        case 19: {
                            requestId = com.google.android.gms.internal.play_billing.j0_2.d(parcel, header);
                            break;
                        }
                        case 24: {
                            adId = com.google.android.gms.internal.play_billing.j0_2.d(parcel, header);
                            break;
                        }
                        case 25: {
                            correlationId = com.google.android.gms.internal.play_billing.j0_2.d(parcel, header);
                            break;
                        }
                        case 26: {
                            clickListener = com.google.android.gms.internal.play_billing.j0_2.l(parcel, header);
                            break;
                        }
                        case 27: {
                            reporter = com.google.android.gms.internal.play_billing.j0_2.l(parcel, header);
                            break;
                        }
                        case 28: {
                            callback = com.google.android.gms.internal.play_billing.j0_2.l(parcel, header);
                            break;
                        }
                        case 29: {
                            restricted = com.google.android.gms.internal.play_billing.j0_2.k(parcel, header);
                            break;
                        }
                        default: {
                            com.google.android.gms.internal.play_billing.j0_2.p(parcel, header);
                            break;
                        }
                    }
                }
                com.google.android.gms.internal.play_billing.j0_2.j(parcel, end);
                // The arguments follow the recognised ids in ascending order. customClose (id 8)
                // sits between baseUrl (7) and html (9), debugSignals (16) directly follows
                // settings (14), and restricted (29) comes last.
                return new AdOverlayInfoParcel(intentInfo, clickBinder, overlayListener, viewBinder, eventHandler, baseUrl, customClose, html, leaveHandler, orientation, overlayType, url, settings, debugSignals, floatConfig, appEventBinder, requestId, adId, correlationId, clickListener, reporter, callback, restricted);
            }
            case 12: {
                // Type 12 has a string at id 2, ints at ids 3 and 4, and booleans at ids 5 and 6.
                // Id 1 has no case.
                int end = com.google.android.gms.internal.play_billing.j0_2.q(parcel);
                String name = null;
                int major = 0;
                int minor = 0;
                boolean active = false;
                boolean external = false;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 2: {
                            name = com.google.android.gms.internal.play_billing.j0_2.d(parcel, header);
                            break;
                        }
                        case 3: {
                            major = com.google.android.gms.internal.play_billing.j0_2.m(parcel, header);
                            break;
                        }
                        case 4: {
                            minor = com.google.android.gms.internal.play_billing.j0_2.m(parcel, header);
                            break;
                        }
                        case 5: {
                            active = com.google.android.gms.internal.play_billing.j0_2.k(parcel, header);
                            break;
                        }
                        case 6: {
                            external = com.google.android.gms.internal.play_billing.j0_2.k(parcel, header);
                            break;
                        }
                        default: {
                            com.google.android.gms.internal.play_billing.j0_2.p(parcel, header);
                            break;
                        }
                    }
                }
                com.google.android.gms.internal.play_billing.j0_2.j(parcel, end);
                // The arguments follow ids 2 to 6 in order: name, major, minor, active, external.
                return new SettingsParcel(name, major, minor, active, external);
            }
            case 13: {
                // Type 13 has a name at id 1 and an int code at id 2. An empty record gives
                // NameCodeParcel(null, 0).
                int end = com.google.android.gms.internal.play_billing.j0_2.q(parcel);
                String name = null;
                int code = 0;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 1: {
                            name = com.google.android.gms.internal.play_billing.j0_2.d(parcel, header);
                            break;
                        }
                        case 2: {
                            code = com.google.android.gms.internal.play_billing.j0_2.m(parcel, header);
                            break;
                        }
                        default: {
                            com.google.android.gms.internal.play_billing.j0_2.p(parcel, header);
                            break;
                        }
                    }
                }
                com.google.android.gms.internal.play_billing.j0_2.j(parcel, end);
                return new NameCodeParcel(name, code);
            }
            case 14: {
                // Type 14 recognises ids 2 to 10. The constructor order enabled, visible, label
                // matches ids 2, 3, 4, even though label is declared first among the locals.
                int end = com.google.android.gms.internal.play_billing.j0_2.q(parcel);
                String label = null;
                boolean enabled = false;
                boolean visible = false;
                boolean immersive = false;
                float volume = 0.0f;
                int orientation = 0;
                boolean muted = false;
                boolean fullscreen = false;
                boolean closable = false;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 2: {
                            enabled = com.google.android.gms.internal.play_billing.j0_2.k(parcel, header);
                            break;
                        }
                        case 3: {
                            visible = com.google.android.gms.internal.play_billing.j0_2.k(parcel, header);
                            break;
                        }
                        case 4: {
                            label = com.google.android.gms.internal.play_billing.j0_2.d(parcel, header);
                            break;
                        }
                        case 5: {
                            immersive = com.google.android.gms.internal.play_billing.j0_2.k(parcel, header);
                            break;
                        }
                        case 6: {
                            // The float at id 6 is read in two steps rather than through one
                            // value-returning call. j0_2.y is called with the header and the
                            // constant 4, then the value comes straight from parcel.readFloat. The
                            // two lines must stay in that order.
                            com.google.android.gms.internal.play_billing.j0_2.y(parcel, header, 4);
                            volume = parcel.readFloat();
                            break;
                        }
                        case 7: {
                            orientation = com.google.android.gms.internal.play_billing.j0_2.m(parcel, header);
                            break;
                        }
                        case 8: {
                            muted = com.google.android.gms.internal.play_billing.j0_2.k(parcel, header);
                            break;
                        }
                        case 9: {
                            fullscreen = com.google.android.gms.internal.play_billing.j0_2.k(parcel, header);
                            break;
                        }
                        case 10: {
                            closable = com.google.android.gms.internal.play_billing.j0_2.k(parcel, header);
                            break;
                        }
                        default: {
                            com.google.android.gms.internal.play_billing.j0_2.p(parcel, header);
                            break;
                        }
                    }
                }
                com.google.android.gms.internal.play_billing.j0_2.j(parcel, end);
                // volume stays 0.0f when id 6 is absent, just as the other unset fields stay
                // false, 0 or null.
                return new FloatConfigParcel(enabled, visible, label, immersive, volume, orientation, muted, fullscreen, closable);
            }
            case 15: {
                // Type 15 recognises ids 1 to 12. The long expiration sits at id 8 among the
                // string fields, and the constructor takes all twelve in id order.
                int end = com.google.android.gms.internal.play_billing.j0_2.q(parcel);
                long expiration = 0L;
                String id = null;
                String idToken = null;
                String email = null;
                String displayName = null;
                Uri photoUrl = null;
                String serverAuthCode = null;
                String obfuscatedIdentifier = null;
                ArrayList scopes = null;
                String givenName = null;
                String familyName = null;
                int version = 0;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 1: {
                            version = com.google.android.gms.internal.play_billing.j0_2.m(parcel, header);
                            break;
                        }
                        case 2: {
                            id = com.google.android.gms.internal.play_billing.j0_2.d(parcel, header);
                            break;
                        }
                        case 3: {
                            idToken = com.google.android.gms.internal.play_billing.j0_2.d(parcel, header);
                            break;
                        }
                        case 4: {
                            email = com.google.android.gms.internal.play_billing.j0_2.d(parcel, header);
                            break;
                        }
                        case 5: {
                            displayName = com.google.android.gms.internal.play_billing.j0_2.d(parcel, header);
                            break;
                        }
                        case 6: {
                            photoUrl = (Uri)com.google.android.gms.internal.play_billing.j0_2.c(parcel, header, Uri.CREATOR);
                            break;
                        }
                        case 7: {
                            serverAuthCode = com.google.android.gms.internal.play_billing.j0_2.d(parcel, header);
                            break;
                        }
                        case 8: {
                            expiration = com.google.android.gms.internal.play_billing.j0_2.n(parcel, header);
                            break;
                        }
                        case 9: {
                            obfuscatedIdentifier = com.google.android.gms.internal.play_billing.j0_2.d(parcel, header);
                            break;
                        }
                        case 10: {
                            // Id 10 is read inline. The value j0_2.o returns is held in size, and
                            // the current position is saved before anything else. A size of 0
                            // leaves scopes null without moving the position. Otherwise
                            // Parcel.createTypedArrayList builds the list, and the position is
                            // then set to the saved position plus size, whatever the list read
                            // consumed. For example, at position 200 with size 48, the loop reads
                            // its next header at 248.
                            Parcelable.Creator<Scope> creator = Scope.CREATOR;
                            int size = com.google.android.gms.internal.play_billing.j0_2.o(parcel, header);
                            int position = parcel.dataPosition();
                            if(size == 0) {
                                scopes = null;
                            }
                            else {
                                scopes = parcel.createTypedArrayList(creator);
                                parcel.setDataPosition(position + size);
                            }
                            break;
                        }
                        case 11: {
                            givenName = com.google.android.gms.internal.play_billing.j0_2.d(parcel, header);
                            break;
                        }
                        case 12: {
                            familyName = com.google.android.gms.internal.play_billing.j0_2.d(parcel, header);
                            break;
                        }
                        default: {
                            com.google.android.gms.internal.play_billing.j0_2.p(parcel, header);
                            break;
                        }
                    }
                }
                com.google.android.gms.internal.play_billing.j0_2.j(parcel, end);
                // scopes is null both when id 10 is absent and when its size is 0, so the
                // constructor cannot tell those two cases apart.
                return new GoogleSignInAccount(version, id, idToken, email, displayName, photoUrl, serverAuthCode, expiration, obfuscatedIdentifier, scopes, givenName, familyName);
            }
            case 16: {
                // Type 16 reads an Intent from id 1 using the same if/else shape as type 8.
                // Without id 1, the IntentParcel gets a null intent.
                int end = com.google.android.gms.internal.play_billing.j0_2.q(parcel);
                Intent intent = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if(((char)header) != 1) {
                        com.google.android.gms.internal.play_billing.j0_2.p(parcel, header);
                    }
                    else {
                        intent = (Intent)com.google.android.gms.internal.play_billing.j0_2.c(parcel, header, Intent.CREATOR);
                    }
                }
                com.google.android.gms.internal.play_billing.j0_2.j(parcel, end);
                return new IntentParcel(intent);
            }
            case 17: {
                // Type 17 is not a framed record. There is no end position, no header loop and no
                // closing call, only one readStrongBinder. The parcel must hold the bare binder at
                // the current position for this branch to read it.
                IBinder binder = parcel.readStrongBinder();
                return new BinderParcel(binder);
            }
            case 18: {
                // Type 18 has version at id 1 and the scope string at id 2, passed to Scope's
                // constructor in that order. Types 15 and 27 read arrays or lists of this class.
                int end = com.google.android.gms.internal.play_billing.j0_2.q(parcel);
                String scopeUri = null;
                int version = 0;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 1: {
                            version = com.google.android.gms.internal.play_billing.j0_2.m(parcel, header);
                            break;
                        }
                        case 2: {
                            scopeUri = com.google.android.gms.internal.play_billing.j0_2.d(parcel, header);
                            break;
                        }
                        default: {
                            com.google.android.gms.internal.play_billing.j0_2.p(parcel, header);
                            break;
                        }
                    }
                }
                com.google.android.gms.internal.play_billing.j0_2.j(parcel, end);
                return new Scope(version, scopeUri);
            }
            case 19: {
                // Type 19 builds a Status from an int code (id 1), a message (id 2), a
                // PendingIntent (id 3) and a ParcelHolder (id 4), the class type 28 builds.
                int end = com.google.android.gms.internal.play_billing.j0_2.q(parcel);
                int statusCode = 0;
                String message = null;
                PendingIntent resolution = null;
                ParcelHolder connectionResult = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 1: {
                            statusCode = com.google.android.gms.internal.play_billing.j0_2.m(parcel, header);
                            break;
                        }
                        case 2: {
                            message = com.google.android.gms.internal.play_billing.j0_2.d(parcel, header);
                            break;
                        }
                        case 3: {
                            resolution = (PendingIntent)com.google.android.gms.internal.play_billing.j0_2.c(parcel, header, PendingIntent.CREATOR);
                            break;
                        }
                        case 4: {
                            connectionResult = (ParcelHolder)com.google.android.gms.internal.play_billing.j0_2.c(parcel, header, ParcelHolder.CREATOR);
                            break;
                        }
                        default: {
                            com.google.android.gms.internal.play_billing.j0_2.p(parcel, header);
                            break;
                        }
                    }
                }
                com.google.android.gms.internal.play_billing.j0_2.j(parcel, end);
                // With none of the four ids present, this builds Status(0, null, null, null).
                return new Status(statusCode, message, resolution, connectionResult);
            }
            case 20: {
                // Type 20 has version at id 1 and, at id 2, a list of ScopedRequest (the class
                // type 21 builds). The list is read with the same saved-position steps as the
                // scope list in type 15.
                int end = com.google.android.gms.internal.play_billing.j0_2.q(parcel);
                int version = 0;
                ArrayList entries = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 1: {
                            version = com.google.android.gms.internal.play_billing.j0_2.m(parcel, header);
                            break;
                        }
                        case 2: {
                            Parcelable.Creator<ScopedRequest> creator = ScopedRequest.CREATOR;
                            int size = com.google.android.gms.internal.play_billing.j0_2.o(parcel, header);
                            int position = parcel.dataPosition();
                            if(size == 0) {
                                entries = null;
                            }
                            else {
                                entries = parcel.createTypedArrayList(creator);
                                parcel.setDataPosition(position + size);
                            }
                            break;
                        }
                        default: {
                            com.google.android.gms.internal.play_billing.j0_2.p(parcel, header);
                            break;
                        }
                    }
                }
                com.google.android.gms.internal.play_billing.j0_2.j(parcel, end);
                // entries is null when id 2 is absent or its size is 0.
                return new ListParcel(version, entries);
            }
            case 21: {
                // Type 21 has nine ids, 1 to 9. index is the only local in this branch that starts
                // at -1 rather than 0. A record without id 9 yields -1 as the last constructor
                // argument, while a record whose id 9 carries 0 yields 0, so the two stay
                // distinguishable.
                int end = com.google.android.gms.internal.play_billing.j0_2.q(parcel);
                long startTime = 0L;
                long endTime = 0L;
                String name = null;
                String value = null;
                int id = 0;
                int type = 0;
                int status = 0;
                int reason = 0;
                int index = -1;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 1: {
                            id = com.google.android.gms.internal.play_billing.j0_2.m(parcel, header);
                            break;
                        }
                        case 2: {
                            type = com.google.android.gms.internal.play_billing.j0_2.m(parcel, header);
                            break;
                        }
                        case 3: {
                            status = com.google.android.gms.internal.play_billing.j0_2.m(parcel, header);
                            break;
                        }
                        case 4: {
                            startTime = com.google.android.gms.internal.play_billing.j0_2.n(parcel, header);
                            break;
                        }
                        case 5: {
                            endTime = com.google.android.gms.internal.play_billing.j0_2.n(parcel, header);
                            break;
                        }
                        case 6: {
                            name = com.google.android.gms.internal.play_billing.j0_2.d(parcel, header);
                            break;
                        }
                        case 7: {
                            value = com.google.android.gms.internal.play_billing.j0_2.d(parcel, header);
                            break;
                        }
                        case 8: {
                            reason = com.google.android.gms.internal.play_billing.j0_2.m(parcel, header);
                            break;
                        }
                        case 9: {
                            index = com.google.android.gms.internal.play_billing.j0_2.m(parcel, header);
                            break;
                        }
                        default: {
                            com.google.android.gms.internal.play_billing.j0_2.p(parcel, header);
                            break;
                        }
                    }
                }
                com.google.android.gms.internal.play_billing.j0_2.j(parcel, end);
                // The arguments follow ids 1 to 9: id, type, status, the two longs at ids 4 and 5,
                // the strings at ids 6 and 7, then reason and index.
                return new ScopedRequest(id, type, status, startTime, endTime, name, value, reason, index);
            }
            case 22: {
                // Type 22 has the framework Account at id 2 and a GoogleSignInAccount (the class
                // type 15 builds) at id 4, with an int session id at id 3 between them. The
                // arguments follow the ids.
                int end = com.google.android.gms.internal.play_billing.j0_2.q(parcel);
                int version = 0;
                Account account = null;
                GoogleSignInAccount signInAccount = null;
                int sessionId = 0;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 1: {
                            version = com.google.android.gms.internal.play_billing.j0_2.m(parcel, header);
                            break;
                        }
                        case 2: {
                            account = (Account)com.google.android.gms.internal.play_billing.j0_2.c(parcel, header, Account.CREATOR);
                            break;
                        }
                        case 3: {
                            sessionId = com.google.android.gms.internal.play_billing.j0_2.m(parcel, header);
                            break;
                        }
                        case 4: {
                            signInAccount = (GoogleSignInAccount)com.google.android.gms.internal.play_billing.j0_2.c(parcel, header, GoogleSignInAccount.CREATOR);
                            break;
                        }
                        default: {
                            com.google.android.gms.internal.play_billing.j0_2.p(parcel, header);
                            break;
                        }
                    }
                }
                com.google.android.gms.internal.play_billing.j0_2.j(parcel, end);
                return new AccountRequest(version, account, sessionId, signInAccount);
            }
            case 23: {
                // Type 23 has version, a binder, a ParcelHolder (the class type 28 builds) and two
                // booleans under ids 1 to 5, passed in id order.
                int end = com.google.android.gms.internal.play_billing.j0_2.q(parcel);
                IBinder binder = null;
                ParcelHolder result = null;
                int version = 0;
                boolean saveDefault = false;
                boolean fromCrossClient = false;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 1: {
                            version = com.google.android.gms.internal.play_billing.j0_2.m(parcel, header);
                            break;
                        }
                        case 2: {
                            binder = com.google.android.gms.internal.play_billing.j0_2.l(parcel, header);
                            break;
                        }
                        case 3: {
                            result = (ParcelHolder)com.google.android.gms.internal.play_billing.j0_2.c(parcel, header, ParcelHolder.CREATOR);
                            break;
                        }
                        case 4: {
                            saveDefault = com.google.android.gms.internal.play_billing.j0_2.k(parcel, header);
                            break;
                        }
                        case 5: {
                            fromCrossClient = com.google.android.gms.internal.play_billing.j0_2.k(parcel, header);
                            break;
                        }
                        default: {
                            com.google.android.gms.internal.play_billing.j0_2.p(parcel, header);
                            break;
                        }
                    }
                }
                com.google.android.gms.internal.play_billing.j0_2.j(parcel, end);
                return new BinderRequest(version, binder, result, saveDefault, fromCrossClient);
            }
            case 24: {
                // Type 24 has an int, two booleans and two ints under ids 1 to 5, passed to
                // FlagsRequest in id order. Type 26 nests this class at its id 1.
                int end = com.google.android.gms.internal.play_billing.j0_2.q(parcel);
                int version = 0;
                boolean first = false;
                boolean second = false;
                int count = 0;
                int limit = 0;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 1: {
                            version = com.google.android.gms.internal.play_billing.j0_2.m(parcel, header);
                            break;
                        }
                        case 2: {
                            first = com.google.android.gms.internal.play_billing.j0_2.k(parcel, header);
                            break;
                        }
                        case 3: {
                            second = com.google.android.gms.internal.play_billing.j0_2.k(parcel, header);
                            break;
                        }
                        case 4: {
                            count = com.google.android.gms.internal.play_billing.j0_2.m(parcel, header);
                            break;
                        }
                        case 5: {
                            limit = com.google.android.gms.internal.play_billing.j0_2.m(parcel, header);
                            break;
                        }
                        default: {
                            com.google.android.gms.internal.play_billing.j0_2.p(parcel, header);
                            break;
                        }
                    }
                }
                com.google.android.gms.internal.play_billing.j0_2.j(parcel, end);
                return new FlagsRequest(version, first, second, count, limit);
            }
            case 25: {
                // Type 25 reads a Bundle (id 1), a FeatureParcel array (id 2, the class the
                // default branch builds), an int (id 3) and an ArrayRequest (id 4, the class type
                // 26 builds).
                int end = com.google.android.gms.internal.play_billing.j0_2.q(parcel);
                int count = 0;
                Bundle extras = null;
                FeatureParcel[] features = null;
                ArrayRequest arrayRequest = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 1: {
                            extras = com.google.android.gms.internal.play_billing.j0_2.a(parcel, header);
                            break;
                        }
                        case 2: {
                            features = (FeatureParcel[])com.google.android.gms.internal.play_billing.j0_2.g(parcel, header, FeatureParcel.CREATOR);
                            break;
                        }
                        case 3: {
                            count = com.google.android.gms.internal.play_billing.j0_2.m(parcel, header);
                            break;
                        }
                        case 4: {
                            arrayRequest = (ArrayRequest)com.google.android.gms.internal.play_billing.j0_2.c(parcel, header, ArrayRequest.CREATOR);
                            break;
                        }
                        default: {
                            com.google.android.gms.internal.play_billing.j0_2.p(parcel, header);
                            break;
                        }
                    }
                }
                com.google.android.gms.internal.play_billing.j0_2.j(parcel, end);
                // Unlike every other branch, the result comes from ResultHolder's no-argument
                // constructor, and its four fields are then assigned directly. These assignments
                // happen even when the record omits a field, so an empty record leaves extras,
                // features and arrayRequest null and count 0.
                ResultHolder resultHolder = new ResultHolder();
                resultHolder.extras = extras;
                resultHolder.features = features;
                resultHolder.count = count;
                resultHolder.arrayRequest = arrayRequest;
                return resultHolder;
            }
            case 26: {
                // Type 26 has a nested FlagsRequest at id 1, booleans at ids 2 and 3, int arrays
                // at ids 4 and 6, and an int at id 5. The constructor takes flags, first, second,
                // values, count, moreValues, matching ids 1 to 6.
                int end = com.google.android.gms.internal.play_billing.j0_2.q(parcel);
                FlagsRequest flags = null;
                int[] values = null;
                int[] moreValues = null;
                boolean first = false;
                boolean second = false;
                int count = 0;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 1: {
                            flags = (FlagsRequest)com.google.android.gms.internal.play_billing.j0_2.c(parcel, header, FlagsRequest.CREATOR);
                            break;
                        }
                        case 2: {
                            first = com.google.android.gms.internal.play_billing.j0_2.k(parcel, header);
                            break;
                        }
                        case 3: {
                            second = com.google.android.gms.internal.play_billing.j0_2.k(parcel, header);
                            break;
                        }
                        case 4: {
                            // Each int array uses the saved-position steps. A zero size leaves the
                            // array null. Otherwise Parcel.createIntArray builds it, and the
                            // position moves to the saved position plus size. For example, at
                            // position 60 with size 16, the next header is read at 76.
                            int size = com.google.android.gms.internal.play_billing.j0_2.o(parcel, header);
                            int position = parcel.dataPosition();
                            if(size == 0) {
                                values = null;
                            }
                            else {
                                values = parcel.createIntArray();
                                parcel.setDataPosition(position + size);
                            }
                            break;
                        }
                        case 5: {
                            count = com.google.android.gms.internal.play_billing.j0_2.m(parcel, header);
                            break;
                        }
                        case 6: {
                            int size = com.google.android.gms.internal.play_billing.j0_2.o(parcel, header);
                            int position = parcel.dataPosition();
                            if(size == 0) {
                                moreValues = null;
                            }
                            else {
                                moreValues = parcel.createIntArray();
                                parcel.setDataPosition(position + size);
                            }
                            break;
                        }
                        default: {
                            com.google.android.gms.internal.play_billing.j0_2.p(parcel, header);
                            break;
                        }
                    }
                }
                com.google.android.gms.internal.play_billing.j0_2.j(parcel, end);
                return new ArrayRequest(flags, first, second, values, count, moreValues);
            }
            case 27: {
                // In type 27, several locals start from non-null values, so an omitted field does
                // not always yield null here.
                int end = com.google.android.gms.internal.play_billing.j0_2.q(parcel);
                // scopes starts as GetServiceRequest.DEFAULT_SCOPES and extras as a new empty
                // Bundle. Ids 6 and 7 replace them only when present.
                Scope[] scopes = GetServiceRequest.DEFAULT_SCOPES;
                Bundle extras = new Bundle();
                FeatureParcel[] defaultFeatures = GetServiceRequest.DEFAULT_FEATURES;
                // apiFeatures is copied from defaultFeatures here, while that local still holds
                // GetServiceRequest.DEFAULT_FEATURES. A later id 10 reassigns only
                // defaultFeatures. A record with id 10 but no id 11 therefore ends with
                // apiFeatures equal to DEFAULT_FEATURES, not to the array just read.
                FeatureParcel[] apiFeatures = defaultFeatures;
                String callingPackage = null;
                IBinder accountAccessor = null;
                Account account = null;
                String attributionTag = null;
                int version = 0;
                int serviceId = 0;
                int clientVersion = 0;
                boolean connectionless = false;
                int priority = 0;
                boolean requiresTelemetry = false;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 1: {
                            version = com.google.android.gms.internal.play_billing.j0_2.m(parcel, header);
                            break;
                        }
                        case 2: {
                            serviceId = com.google.android.gms.internal.play_billing.j0_2.m(parcel, header);
                            break;
                        }
                        case 3: {
                            clientVersion = com.google.android.gms.internal.play_billing.j0_2.m(parcel, header);
                            break;
                        }
                        case 4: {
                            callingPackage = com.google.android.gms.internal.play_billing.j0_2.d(parcel, header);
                            break;
                        }
                        case 5: {
                            accountAccessor = com.google.android.gms.internal.play_billing.j0_2.l(parcel, header);
                            break;
                        }
                        case 6: {
                            scopes = (Scope[])com.google.android.gms.internal.play_billing.j0_2.g(parcel, header, Scope.CREATOR);
                            break;
                        }
                        case 7: {
                            extras = com.google.android.gms.internal.play_billing.j0_2.a(parcel, header);
                            break;
                        }
                        case 8: {
                            account = (Account)com.google.android.gms.internal.play_billing.j0_2.c(parcel, header, Account.CREATOR);
                            break;
                        }
                        // There is no case 9. An id 9 in the record goes to the default branch
                        // like any other unrecognised id.
                        case 10: {
                            defaultFeatures = (FeatureParcel[])com.google.android.gms.internal.play_billing.j0_2.g(parcel, header, FeatureParcel.CREATOR);
                            break;
                        }
                        case 11: {
                            apiFeatures = (FeatureParcel[])com.google.android.gms.internal.play_billing.j0_2.g(parcel, header, FeatureParcel.CREATOR);
                            break;
                        }
                        case 12: {
                            connectionless = com.google.android.gms.internal.play_billing.j0_2.k(parcel, header);
                            break;
                        }
                        case 13: {
                            priority = com.google.android.gms.internal.play_billing.j0_2.m(parcel, header);
                            break;
                        }
                        case 14: {
                            requiresTelemetry = com.google.android.gms.internal.play_billing.j0_2.k(parcel, header);
                            break;
                        }
                        case 15: {
                            attributionTag = com.google.android.gms.internal.play_billing.j0_2.d(parcel, header);
                            break;
                        }
                        default: {
                            com.google.android.gms.internal.play_billing.j0_2.p(parcel, header);
                            break;
                        }
                    }
                }
                com.google.android.gms.internal.play_billing.j0_2.j(parcel, end);
                // The fourteen arguments follow ids 1 to 8 and 10 to 15 in ascending order.
                return new GetServiceRequest(version, serviceId, clientVersion, callingPackage, accountAccessor, scopes, extras, account, defaultFeatures, apiFeatures, connectionless, priority, requiresTelemetry, attributionTag);
            }
            case 28: {
                // Type 28 has version (id 1), code (id 2), a PendingIntent (id 3) and a message
                // (id 4), and the constructor takes them in id order. Types 19 and 23 nest this
                // class.
                int end = com.google.android.gms.internal.play_billing.j0_2.q(parcel);
                PendingIntent resolution = null;
                String message = null;
                int version = 0;
                int code = 0;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 1: {
                            version = com.google.android.gms.internal.play_billing.j0_2.m(parcel, header);
                            break;
                        }
                        case 2: {
                            code = com.google.android.gms.internal.play_billing.j0_2.m(parcel, header);
                            break;
                        }
                        case 3: {
                            resolution = (PendingIntent)com.google.android.gms.internal.play_billing.j0_2.c(parcel, header, PendingIntent.CREATOR);
                            break;
                        }
                        case 4: {
                            message = com.google.android.gms.internal.play_billing.j0_2.d(parcel, header);
                            break;
                        }
                        default: {
                            com.google.android.gms.internal.play_billing.j0_2.p(parcel, header);
                            break;
                        }
                    }
                }
                com.google.android.gms.internal.play_billing.j0_2.j(parcel, end);
                return new ParcelHolder(version, code, resolution, message);
            }
            default: {
                // Reached for any creatorType outside 0 to 28. The name is id 1, an int is id 2
                // and a long is id 3, and the constructor order name, oldVersion, version follows
                // the ids.
                int end = com.google.android.gms.internal.play_billing.j0_2.q(parcel);
                // version starts at -1, so a FeatureParcel from a record without id 3 carries -1
                // there, not 0. oldVersion without id 2 stays 0.
                long version = -1L;
                String name = null;
                int oldVersion = 0;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 1: {
                            name = com.google.android.gms.internal.play_billing.j0_2.d(parcel, header);
                            break;
                        }
                        case 2: {
                            oldVersion = com.google.android.gms.internal.play_billing.j0_2.m(parcel, header);
                            break;
                        }
                        case 3: {
                            version = com.google.android.gms.internal.play_billing.j0_2.n(parcel, header);
                            break;
                        }
                        default: {
                            com.google.android.gms.internal.play_billing.j0_2.p(parcel, header);
                            break;
                        }
                    }
                }
                com.google.android.gms.internal.play_billing.j0_2.j(parcel, end);
                return new FeatureParcel(name, oldVersion, version);
            }
        }
    }

    /**
     * Builds an array of the class createFromParcel builds for the same creatorType, with every
     * element null. size goes straight to array creation, so 0 gives an empty array and a negative
     * size throws NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size) {
        // Each case must name the same class as the matching createFromParcel case. If type 5
        // returned another class here, storing a ConfigParcel into the array would throw
        // ArrayStoreException.
        switch(this.creatorType) {
            case 0: {
                return new ConnectionRequest[size];
            }
            case 1: {
                return new StatusPairParcel[size];
            }
            case 2: {
                return new TokenHolder[size];
            }
            case 3: {
                return new FlagsParcel[size];
            }
            case 4: {
                return new ExtendedRequest[size];
            }
            case 5: {
                return new ConfigParcel[size];
            }
            case 6: {
                return new TimedParcel[size];
            }
            case 7: {
                return new NamedTokenParcel[size];
            }
            case 8: {
                return new IndexParcel[size];
            }
            case 9: {
                return new LabeledStrings[size];
            }
            case 10: {
                return new IntentBinderParcel[size];
            }
            case 11: {
                return new AdOverlayInfoParcel[size];
            }
            case 12: {
                return new SettingsParcel[size];
            }
            case 13: {
                return new NameCodeParcel[size];
            }
            case 14: {
                return new FloatConfigParcel[size];
            }
            case 15: {
                return new GoogleSignInAccount[size];
            }
            case 16: {
                return new IntentParcel[size];
            }
            case 17: {
                return new BinderParcel[size];
            }
            case 18: {
                return new Scope[size];
            }
            case 19: {
                return new Status[size];
            }
            case 20: {
                return new ListParcel[size];
            }
            case 21: {
                return new ScopedRequest[size];
            }
            case 22: {
                return new AccountRequest[size];
            }
            case 23: {
                return new BinderRequest[size];
            }
            case 24: {
                return new FlagsRequest[size];
            }
            case 25: {
                return new ResultHolder[size];
            }
            case 26: {
                return new ArrayRequest[size];
            }
            case 27: {
                return new GetServiceRequest[size];
            }
            case 28: {
                return new ParcelHolder[size];
            }
            // Any out-of-range creatorType gives a FeatureParcel array, matching the default
            // branch of createFromParcel.
            default: {
                return new FeatureParcel[size];
            }
        }
    }
}
