/*
 * Converts SSOConfig to and from any kotlinx.serialization format through a two-element
 * descriptor. Index 0 is the boolean useIptoms and index 1 is the nullable string iptomsBaseUrl.
 * deserialize records which elements were read in a bit mask that it hands to the SSOConfig
 * constructor. serialize skips a false useIptoms or a null iptomsBaseUrl unless the encoder asks
 * for defaults.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Serializer for SSOConfig.
 * A property with its default value is written only when the format asks for defaults.
 */
public final class SSOConfigSerializer implements GeneratedSerializer {

    public static final SSOConfigSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        SSOConfigSerializer serializer = new SSOConfigSerializer();
        INSTANCE = serializer;
        // The element count, 2, must match the addElement calls below and the indices used
        // throughout this class.
        PluginGeneratedSerialDescriptor serialDescriptor =
            new PluginGeneratedSerialDescriptor("ru.telvolin.sso.data.SSOConfig", serializer, 2);
        // The true flag marks the element optional, so decoders accept input that omits it.
        serialDescriptor.addElement("useIptoms", true);
        serialDescriptor.addElement("iptomsBaseUrl", true);
        descriptor = serialDescriptor;
    }

    /** Serializers of the elements, in declaration order. */
    @Override
    @androidx.annotation.NonNull
    public KSerializer[] childSerializers() {
        // Order must match the descriptor indices: 0 is the boolean and 1 is the nullable string.
        return new KSerializer[] {
            BooleanSerializer.INSTANCE,
            BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
        };
    }

    @Override
    @androidx.annotation.NonNull
    public Object deserialize(
        @NotNull
        Decoder decoder
    ) {
        int seenMask;
        boolean useIptoms;
        String iptomsBaseUrl;
        final SerialDescriptor descriptor = SSOConfigSerializer.descriptor;
        final CompositeDecoder input = decoder.beginStructure(descriptor);
        // The format chooses sequential mode, which promises every element in index order with
        // none missing. Both are therefore read directly and the mask is set to 3, both bits.
        if (input.decodeSequentially()) {
            useIptoms = input.decodeBooleanElement(descriptor, 0);
            iptomsBaseUrl = (String) input.decodeNullableSerializableElement(
                descriptor,
                1,
                StringSerializer.INSTANCE,
                null
            );
            seenMask = 3;
        } else {
            boolean reading = true;
            useIptoms = false;
            iptomsBaseUrl = null;
            // Bit value 1 means useIptoms was present and bit value 2 means iptomsBaseUrl was.
            // Example: input with only iptomsBaseUrl ends with mask 2 and useIptoms still false.
            seenMask = 0;
            while (reading) {
                final int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case CompositeDecoder.DECODE_DONE /* -1 */: {
                        reading = false;
                        break;
                    }
                    case 0: {
                        useIptoms = input.decodeBooleanElement(descriptor, 0);
                        seenMask |= 1;
                        break;
                    }
                    case 1: {
                        // The value read so far is passed as the previous value, so a repeated key
                        // decodes against it.
                        iptomsBaseUrl = (String) input.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            StringSerializer.INSTANCE,
                            iptomsBaseUrl
                        );
                        seenMask |= 2;
                        break;
                    }
                    default: {
                        // Any index other than 0, 1 or DECODE_DONE from the decoder is rejected.
                        throw new UnknownFieldException(index);
                    }
                }
            }
        }
        // Must follow all element reads; the format uses it to close the structure.
        input.endStructure(descriptor);
        return new SSOConfig(seenMask, useIptoms, iptomsBaseUrl);
    }

    /** The descriptor defining the serialized form of the object. */
    @NotNull
    @Override
    public SerialDescriptor getDescriptor() {
        return SSOConfigSerializer.descriptor;
    }

    @Override
    public void serialize(
        @NotNull Encoder encoder,
        @NotNull Object obj
    ) {
        SSOConfig value = (SSOConfig) obj;
        final SerialDescriptor desc = SSOConfigSerializer.descriptor;
        final CompositeEncoder output = encoder.beginStructure(desc);
        // Example: with useIptoms false, iptomsBaseUrl null and no defaults requested, neither
        // element is written, giving an empty structure.
        if (output.shouldEncodeElementDefault(desc, 0) || value.useIptoms) {
            output.encodeBooleanElement(desc, 0, value.useIptoms);
        }
        // A non-null URL is always written; null is written only when defaults are requested, and
        // then as an explicit null.
        if (output.shouldEncodeElementDefault(desc, 1) || value.iptomsBaseUrl != null) {
            String iptomsBaseUrl = value.iptomsBaseUrl;
            output.encodeNullableSerializableElement(
                desc,
                1,
                StringSerializer.INSTANCE,
                iptomsBaseUrl
            );
        }
        output.endStructure(desc);
    }
}
