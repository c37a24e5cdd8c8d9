/*
 * Reads and writes TracingResponse with kotlinx.serialization as a structure of six nullable,
 * optional elements: enabled, traceCode, filterByClientIds, enableGrpc, endpoint and clientIds.
 * The descriptor fixes their indices at 0 to 5, and both deserialize and serialize rely on those
 * indices. Decoding records which elements arrived in a bit mask and passes that mask, with the
 * values, to the TracingResponse constructor. Encoding writes a field if it is non-null or if the
 * format asks for defaults.
 */
package ru.telvolin.sso.internal;

import java.util.List;

import kotlin.Lazy;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationStrategy;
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

public final class TracingResponseSerializer implements GeneratedSerializer {

    /**
     * Single shared instance, which TracingResponseCompanion.serializer() returns.
     */
    public static final TracingResponseSerializer INSTANCE = new TracingResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Passing true to addElement marks each element as optional, so input may omit any of
        // them. The first argument is the descriptor's serial name, and 6 is the element count.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("ru.telvolin.sso.telemetry.data.remote.OtelConfigResponse.TracingResponse",
                INSTANCE, 6);
        serialDescriptor.addElement("enabled", true);
        serialDescriptor.addElement("traceCode", true);
        serialDescriptor.addElement("filterByClientIds", true);
        serialDescriptor.addElement("enableGrpc", true);
        serialDescriptor.addElement("endpoint", true);
        serialDescriptor.addElement("clientIds", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Element serializers in index order, each wrapped as nullable. clientIds uses the list
        // serializer held lazily at slot 5 of TracingResponse.childSerializers.
        Lazy[] childSerializers = TracingResponse.childSerializers;
        return new KSerializer[]{BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) childSerializers[5].getValue())};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Bit i of seen1 is set once element i is decoded: 1 enabled, 2 traceCode, 4
        // filterByClientIds, 8 enableGrpc, 16 endpoint, 32 clientIds.
        int seen1;
        Boolean enabled = null;
        String traceCode = null;
        Boolean filterByClientIds = null;
        Boolean enableGrpc = null;
        String endpoint = null;
        List clientIds = null;

        SerialDescriptor descriptor = TracingResponseSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        Lazy[] childSerializers = TracingResponse.childSerializers;
        // Sequential mode means the format supplies every element in index order, so the loop over
        // element indices can be skipped.
        if (input.decodeSequentially()) {

            enabled = input.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer.INSTANCE, null);
            traceCode = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, null);
            filterByClientIds = input.decodeNullableSerializableElement(descriptor, 2, BooleanSerializer.INSTANCE, null);
            enableGrpc = input.decodeNullableSerializableElement(descriptor, 3, BooleanSerializer.INSTANCE, null);
            endpoint = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, null);
            clientIds = (List) input.decodeNullableSerializableElement(descriptor, 5, (DeserializationStrategy) childSerializers[5].getValue(), null);
            // All six bits are set, since 1+2+4+8+16+32 = 63 and every element was read.
            seen1 = 63;
        } else {

            seen1 = 0;
            boolean index = true;

            while (index) {

                // The decoder returns -1 (CompositeDecoder.DECODE_DONE) when no elements remain,
                // and that value ends the loop.
                int elementIndex = input.decodeElementIndex(descriptor);

                switch (elementIndex) {
                    case -1:
                        index = false;
                        break;
                    case 0:
                        // Passing the current value as previousValue lets the decoder see what an
                        // earlier occurrence of the same key produced.
                        enabled = input.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer.INSTANCE, enabled);
                        seen1 |= 1;
                        break;
                    case 1:
                        traceCode = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, traceCode);
                        seen1 |= 2;
                        break;
                    case 2:
                        filterByClientIds = input.decodeNullableSerializableElement(descriptor, 2, BooleanSerializer.INSTANCE, filterByClientIds);
                        seen1 |= 4;
                        break;
                    case 3:
                        enableGrpc = input.decodeNullableSerializableElement(descriptor, 3, BooleanSerializer.INSTANCE, enableGrpc);
                        seen1 |= 8;
                        break;
                    case 4:
                        endpoint = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, endpoint);
                        seen1 |= 16;
                        break;
                    case 5:
                        clientIds = (List) input.decodeNullableSerializableElement(descriptor, 5, (DeserializationStrategy) childSerializers[5].getValue(), clientIds);
                        seen1 |= 32;
                        break;
                    default:
                        // An index outside 0 to 5 means the format produced an element this
                        // descriptor does not list, so decoding stops with UnknownFieldException.
                        throw new UnknownFieldException(elementIndex);
                }
            }
        }

        // endStructure must follow the last element read so the decoder can finish the structure,
        // for example by consuming a closing brace.
        input.endStructure(descriptor);
        // For example, input holding only enabled and endpoint gives seen1 = 1 | 16 = 17, with the
        // other four values left null.
        return new TracingResponse(seen1, enabled, traceCode, filterByClientIds, enableGrpc, endpoint, clientIds);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        // The cast throws ClassCastException if it is given anything other than a TracingResponse.
        TracingResponse value = (TracingResponse) o;
        SerialDescriptor descriptor = TracingResponseSerializer.descriptor;

        CompositeEncoder output = encoder.beginStructure(descriptor);
        Lazy[] childSerializers = TracingResponse.childSerializers;
        // A field is written if it is non-null or if shouldEncodeElementDefault says the format
        // wants defaults encoded; otherwise a null field is left out.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.enabled != null)
            output.encodeNullableSerializableElement(descriptor, 0, BooleanSerializer.INSTANCE, value.enabled);

        if (output.shouldEncodeElementDefault(descriptor, 1) || value.traceCode != null)
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value.traceCode);

        if (output.shouldEncodeElementDefault(descriptor, 2) || value.filterByClientIds != null)
            output.encodeNullableSerializableElement(descriptor, 2, BooleanSerializer.INSTANCE, value.filterByClientIds);

        if (output.shouldEncodeElementDefault(descriptor, 3) || value.enableGrpc != null)
            output.encodeNullableSerializableElement(descriptor, 3, BooleanSerializer.INSTANCE, value.enableGrpc);

        if (output.shouldEncodeElementDefault(descriptor, 4) || value.endpoint != null)
            output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, value.endpoint);

        // clientIds uses the same lazily held serializer as decoding, so both directions agree on
        // the list's format.
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.clientIds != null)
            output.encodeNullableSerializableElement(descriptor, 5, (SerializationStrategy) childSerializers[5].getValue(), value.clientIds);

        // This closes the structure opened by beginStructure, and every beginStructure needs a
        // matching call.
        output.endStructure(descriptor);
    }
}
