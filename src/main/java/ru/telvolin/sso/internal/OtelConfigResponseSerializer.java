/*
 * kotlinx.serialization serializer for OtelConfigResponse, a structure with one optional, nullable
 * element named "tracing" whose contents are handled by TracingResponseSerializer. The descriptor
 * is built once in the static block and shared by every call. deserialize collects the element
 * value and a bit mask of what was read, then passes both to the OtelConfigResponse constructor.
 * serialize may omit a null tracing.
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

public final class OtelConfigResponseSerializer implements GeneratedSerializer {
    /**
     * The static block reads this singleton. Static initializers run in textual order, so this
     * field must stay declared above the block.
     */
    public static final OtelConfigResponseSerializer INSTANCE = new OtelConfigResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        OtelConfigResponseSerializer serializer = INSTANCE;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("ru.telvolin.sso.telemetry.data.remote.OtelConfigResponse", serializer, 1);
        // true marks the element optional, so input without "tracing" still decodes.
        serialDescriptor.addElement("tracing", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The nullable wrapper lets the element decode to null as well as to a TracingResponse.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(TracingResponseSerializer.instance)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        TracingResponse tracingResponse = null;
        // bit mask of the elements that were read
        int seenFields;
        // A sequential decoder delivers every element in index order, so the single element is
        // read directly and marked present with mask 1.
        if (beginStructure.decodeSequentially()) {
            tracingResponse = (TracingResponse) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, TracingResponseSerializer.instance, null);
            seenFields = 1;
        } else {
            boolean reading = true;
            seenFields = 0;
            while (reading) {
                // Otherwise the decoder returns element indices in input order until -1. Index 0
                // is the only known element, and any other index throws UnknownFieldException.
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex != 0) {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    // The value read so far is passed as the previous value, and the mask bit
                    // stays 1 if the element repeats.
                    tracingResponse = (TracingResponse) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, TracingResponseSerializer.instance, tracingResponse);
                    seenFields |= 1;
                } else {
                    reading = false;
                }
            }
        }
        // endStructure runs only after all elements are consumed, in either mode.
        beginStructure.endStructure(serialDescriptor);
        // Example: input "{}" leaves tracing null with mask 0, recording that the element was
        // absent, whereas an explicit "tracing": null gives mask 1.
        return new OtelConfigResponse(seenFields, tracingResponse);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        OtelConfigResponse value = (OtelConfigResponse) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // The element is written when it is non-null or when the format asks for default values to
        // be encoded. Otherwise a null tracing is left out of the output.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || value.tracing != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 0, TracingResponseSerializer.instance, value.tracing);
        }
        beginStructure.endStructure(serialDescriptor);
    }
}
