/*
 * Converts card model values to and from compact storage forms: CardMode and ConnectionType become
 * their integer codes and back, while CardState and CardInfo go through Java object serialization
 * to byte arrays and back. Each decoder pairs with one encoder. The decoders fall back to a
 * default instead of failing: unknown codes become UNDETERMINED or ROAMING, and bytes that cannot
 * be read back become a fresh CardState or CardInfo. The class holds no state, so its methods can
 * be called in any order.
 */
package app.codec

import app.model.card.CardInfo
import com.zenravel.libesmartvirtualcard.external.CardMode
import model.CardState
import model.ConnectionType
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class CardSerializer {
    /**
     * Verilen kpart modunu bir integerla kodlar
     */
    fun modeToInteger(mode: CardMode?): Int? = mode?.mode

    /**
     * [modeToInteger] metodu ile kodlanmış bir integeri mode enum'una geri çevirir
     */
    fun integerToCardMode(value: Int?): CardMode? = when (value) {
        null -> null
        else -> CardMode.values().firstOrNull { it.mode == value } ?: CardMode.UNDETERMINED
    }

    /**
     * Verilen bağlantı tipini bir integer olarak kodlar
     */
    fun connectionTypeToInteger(type: ConnectionType?): Int? = type?.code

    /**
     * [connectionTypeToInteger] metodu ile kodlanmış bir integerdan [ConnectionType] enum değerine çeviri yapar.
     */
    fun integerToConnectionType(value: Int?): ConnectionType? = when(value) {
        null -> null
        else -> ConnectionType.values().firstOrNull { it.code == value } ?: ConnectionType.ROAMING
    }

    /**
     * [state] nesnesi, byte dizisine serializasyonu yapar
     */
    fun serializeState(state: CardState?): ByteArray? {
        val bos = ByteArrayOutputStream()
        try {
            val oos = ObjectOutputStream(bos)
            // A null state is still written, as a null reference, so a null input still returns a
            // non-null array, unlike serializeInfo.
            oos.writeObject(state)
            return bos.toByteArray()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * [serializeState] metodundan türeyen byte dizisini [CardState] nesnesine ters serileştirme yapar.
     */
    fun deserializeState(bytes: ByteArray?): CardState {
        val bis = ByteArrayInputStream(bytes)
        try {
            val ois = ObjectInputStream(bis)
            val any = ois.readObject()
            // An object of any other class raises a RuntimeException here, which the handler below
            // catches, so a type mismatch also ends in the default result.
            if (any is CardState) return any
            else throw RuntimeException(
                String.format("Invalid cast %s typecast %s", CardState::class.java, any.javaClass)
            )
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
        // Every caught failure reaches this line, so the caller gets a new default CardState,
        // never null.
        return CardState()
    }

    /**
     * Kart bilgi nesnesini byte dizisine serileştirir
     */
    fun serializeInfo(info: CardInfo?): ByteArray? {
        val bos = ByteArrayOutputStream()
        try {
            // Null info is not written, so a null input gives a null result, which deserializeInfo
            // turns back into a default CardInfo.
            if (info != null) {
                val oos = ObjectOutputStream(bos)
                oos.writeObject(info)
                return bos.toByteArray()
            }
            return null
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Serileştirilmiş kart bilgisi byte dizisinden tekrar kart nesnesine döndürür.
     */
    fun deserializeInfo(bytes: ByteArray?): CardInfo {
        // Null bytes skip decoding entirely; a wrong type or a read error also falls through to
        // the default CardInfo below.
        if (bytes != null) {
            try {
                val bis = ByteArrayInputStream(bytes)
                val ois = ObjectInputStream(bis)
                val any = ois.readObject()
                if (any is CardInfo) return any
                else throw RuntimeException(
                    String.format("Invalid cast %s typecast %s", CardInfo::class.java, any.javaClass)
                )
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        }
        return CardInfo()
    }
}
