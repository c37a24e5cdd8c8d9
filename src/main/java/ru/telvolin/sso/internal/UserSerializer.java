/*
 * kotlinx.serialization serializer for AccountProfile, described by three elements: a required
 * string msisdn and nullable strings alias and avatar. deserialize reads the elements in whichever
 * mode the decoder offers, records in a bit mask which ones appeared, and passes the mask and
 * values to the AccountProfile constructor. serialize writes all three elements every time. The
 * descriptor is built once in the static block and shared by every call.
 */
package ru.telvolin.sso.internal;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class UserSerializer implements GeneratedSerializer {
    /**
     * The static block reads this singleton, so the field must stay declared above the block.
     */
    public static final UserSerializer INSTANCE = new UserSerializer();
    private static final SerialDescriptor descriptor;

    static {
        UserSerializer serializer = INSTANCE;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                "ru.telvolin.sso.data.repository.User", serializer, 3);
        // false marks each element as not optional.
        serialDescriptor.addElement("msisdn", false);
        serialDescriptor.addElement("alias", false);
        serialDescriptor.addElement("avatar", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The order matches element indices: index 0 is a plain string, and indices 1 and 2 are
        // nullable strings.
        return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        String msisdn = null;
        String alias;
        String avatar;
        // bit mask of the elements that were read
        int seenFields;
        if (beginStructure.decodeSequentially()) {
            // A sequential decoder supplies every element in index order, so all three are read
            // without a loop.
            String decodedMsisdn = beginStructure.decodeStringElement(serialDescriptor, 0);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            String decodedAlias = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, null);
            avatar = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, null);
            // 7 is binary 111, marking elements 0, 1 and 2 as present.
            seenFields = 7;
            msisdn = decodedMsisdn;
            alias = decodedAlias;
        } else {
            boolean reading = true;
            String decodedAlias = null;
            String decodedAvatar = null;
            seenFields = 0;
            while (reading) {
                // Indices arrive in input order until -1, and each read sets its own bit: 1 for
                // msisdn, 2 for alias, 4 for avatar.
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex == 0) {
                        // msisdn is decoded as a non-null string, unlike the two nullable
                        // elements.
                        msisdn = beginStructure.decodeStringElement(serialDescriptor, 0);
                        seenFields |= 1;
                    } else if (decodeElementIndex == 1) {
                        decodedAlias = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, decodedAlias);
                        seenFields |= 2;
                    } else if (decodeElementIndex != 2) {
                        throw new UnknownFieldException(decodeElementIndex);
                    } else {
                        decodedAvatar = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, decodedAvatar);
                        seenFields |= 4;
                    }
                } else {
                    reading = false;
                }
            }
            // Example: input holding only msisdn and avatar ends with mask 1 | 4 = 5 and a null
            // alias.
            alias = decodedAlias;
            avatar = decodedAvatar;
        }
        // endStructure closes the structure after the last element, whichever mode was used.
        beginStructure.endStructure(serialDescriptor);
        // The mask tells the constructor which elements were present. msisdn is still null here if
        // the input lacked it.
        return new AccountProfile(seenFields, msisdn, alias, avatar);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        AccountProfile value = (AccountProfile) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // msisdn is written as a plain string. alias and avatar are written even when null, since
        // no shouldEncodeElementDefault check is made.
        beginStructure.encodeStringElement(serialDescriptor, 0, value.msisdn);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, value.alias);
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, value.avatar);
        beginStructure.endStructure(serialDescriptor);
    }
}
