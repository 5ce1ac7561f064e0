/*
 * Reads a stored-value card over IsoDep: it selects the application, takes a card number and a
 * balance from the replies, then fills histories with the card's transaction log. The log is read
 * in one of two layouts, chosen by a hex digit in the select reply. One layout is paged 24-byte
 * records joined into one hex string and cut into 48-character slices. The other is up to ten
 * binary records, each decoded by parseRecord. Both paths turn the card's ddMMyyHHmmss clock
 * digits into CardTransaction objects and sort the list before storing it, with formatDate and
 * formatTime printing those digits in GMT+7. Results go into the fields inherited from CardInfo,
 * not into the return value.
 */
package app.nfc.balance

import android.nfc.tech.IsoDep
import android.util.Log
import com.galvizo.utilities.CommandAPDU
import com.cardlib.model.CardInfo
import app.card.model.history.CardTransaction
import app.card.constants.CardConstants
import com.cardlib.core.ApduUtil
import java.io.IOException
import java.math.BigInteger
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Wraps one connected IsoDep tag; every step of readCard goes through tag.transceive, which throws
 * IOException if the tag is lost.
 */
class CardHistoryReader(val tag: IsoDep) : CardInfo() {

    /**
     * Formats the amounts shown after "Rp" with grouping and up to two decimals in the default
     * locale, e.g. 10000 becomes "10,000" under an English locale.
     */
    val amountFormat: DecimalFormat = DecimalFormat("#,###,###,###.##")


    /**
     * Returns true only when the select and the balance reply both succeed. A failed select or a
     * balance reply under four bytes returns false before any history is read. A caught exception
     * instead falls through to the history paths, so histories may be set while the result is
     * false.
     */
    fun readCard() : Boolean {
        var success = false
        var format = "1"
        try {
            val selectAidApduResponse = tag.transceive(CommandAPDU.mm())
            if( ApduUtil.isSuccess(selectAidApduResponse) ) {
                val issuerData = ApduUtil.toHex(selectAidApduResponse, selectAidApduResponse.size)

                cardNumber = ApduUtil.toHex(selectAidApduResponse, 8)

                // Takes the hex character at index 35 (low nibble of response byte 17). "2"
                // selects the paged 24-byte history. Any other value, or an IOException or a reply
                // too short for it that leaves "1", uses the 10-record path.
                format = issuerData.substring( 35, 36  )

                val selectGPOApdu : ByteArray = CommandAPDU.iu()
                val selectGPOResponse = tag.transceive(selectGPOApdu)

                if( selectGPOResponse.size < 4 ) return false

                // first four bytes, little endian
                var expTimestamp = 0L
                // For example, bytes 10 27 00 00 give 0x2710 = 10000; masking with 0xFF stops
                // negative bytes from sign-extending into the sum.
                for (i in 0..3) {
                    expTimestamp += ((0xFF and selectGPOResponse[i].toInt()))
                        .toLong() shl 8 * (i)
                }

                balance = expTimestamp
                cardType = CardConstants.NN
                success = true
            } else {
                return false
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
        if (format == "2") {
            try {
                val transactions: MutableList<CardTransaction> = ArrayList()

                var i = 0
                val cmdApdu: ByteArray = CommandAPDU.itrbnw()

                var str8 = ""

                // Sends the command with P1 (byte 2) set to 1, 2, and so on, and stops at the
                // first reply whose status word is not 0x9000. Each page's data, minus the two
                // status bytes, is appended to str8 as uppercase hex.
                while (i < 256) {
                    i++
                    cmdApdu[2] = i.toByte()
                    val resID: ByteArray = tag.transceive(cmdApdu)

                    // A reply shorter than two bytes throws here, and the catch below then leaves
                    // histories unassigned.
                    val resIDResponse = ByteArray(2)
                    System.arraycopy(
                        resID,
                        resID.size - 2,
                        resIDResponse,
                        0,
                        2
                    )

                    // status word 0x9000 read as a signed value
                    if (BigInteger( resIDResponse ).toInt() != -28672) {
                        Log.d("transceive", "break")
                        break
                    }

                    for( i in 0..resID.size-3 ) {
                        str8 += String.format(Locale.getDefault(), "%02X", resID[i])
                    }
                    Log.d("str8", str8)

                }

                // each record is 48 hex characters
                val count = str8.length/48


                // Integer division drops a trailing partial record: 100 characters give two
                // records, and the four leftover characters are ignored.
                if( count > 0 ) {
                    for (i in 0..count-1) {
                        //Date
                        var date = parseDate(i, str8)

                        // Characters 28-31 of the record are read as a decimal number; 100 there
                        // marks a top-up (type 0), and any other value is a payment.
                        val amountArray = sliceRecord( i, str8).substring(28, 32)

                        val amount = amountArray.toInt()

                        Log.d("asdsdasda", "" + amount)

                        val converted: Int

                        val oldBalanceArray  = sliceRecord( i, str8).substring(40, 48)

                        // Characters 40-47 hold four bytes, little-endian: "10270000" gives bytes
                        // 10 27 00 00 and converted = 10000, which becomes the detail text.
                        val oldBalance = hexToBytes( oldBalanceArray )

                        converted =  (oldBalance[3].toLong() and 0xFF shl 24
                                ).plus( (oldBalance[2].toLong() and 0xFF shl 16)).plus(
                            (oldBalance[1].toLong() and 0xFF shl 8)).plus(
                            (oldBalance[0].toLong() and 0xFF)).toInt()


                        // Characters 32-39 are decoded the same way into converted2, which is
                        // stored as the transaction amount.
                        val lastBalanceArray = sliceRecord(i, str8).substring(32, 40)

                        val lastBalance = hexToBytes( lastBalanceArray )

                        var converted2 :Int = ((lastBalance[3].toLong() and 0xFF shl 24)
                                .plus(lastBalance[2].toLong() and 0xFF shl 16).plus(
                            lastBalance[1].toLong() and 0xFF shl 8
                        ).plus(lastBalance[0].toLong() and 0xFF)).toInt()

                        var type = if (amount == 100) 0 else 1

                        // An all-zero record ends the list, so it and every later record are
                        // skipped.
                        if( amount == 0 && converted2 == 0 && converted == 0) {
                            break
                        } else {

                            Log.d("last balance", "" + converted)

                            Log.d("amount", "" + converted2)

                            Log.d("tipee", "" + type)

                            // The Date from parseDate is printed back as ddMMyyHHmmss in the
                            // device zone, so finalDate repeats the card's digits. formatTime and
                            // formatDate then show those same digits regardless of the device
                            // zone.
                            val formatter = SimpleDateFormat("ddMMyyHHmmss")
                            val finalDate = formatter.format(date)

                            var cardTransaction1 = CardTransaction()
                            cardTransaction1.amount = converted2
                            cardTransaction1.detail = "Rp " + amountFormat.format(converted)

                            // Unlike the display strings, timestamp is parsed in the device's
                            // default zone; it stays null if parsing fails.
                            var formattedAsDate: Date? = null
                            try {
                                formattedAsDate =
                                    SimpleDateFormat("ddMMyyHHmmss").parse(finalDate)
                            } catch (e2: ParseException) {
                                e2.printStackTrace()
                            }

                            cardTransaction1.timestamp = formattedAsDate

                            cardTransaction1.time =
                                formatTime(finalDate)

                            cardTransaction1.dateHeader =
                                formatDate(finalDate)

                            cardTransaction1.type = type
                            cardTransaction1.typeName = if (type == 0) "Topup" else "Payment"

                            transactions.add(cardTransaction1)
                        }


                    }
                }

                // Sorts by CardTransaction's own compareTo. histories is replaced only when the
                // page loop and every record parse finish without an exception.
                Collections.sort(transactions)

                histories = transactions

            } catch (e : Exception) {
                e.printStackTrace()
            }

        } else {
            try {
                val transactions: MutableList<CardTransaction> = ArrayList()
                val rbCmdApdu: ByteArray =
                    CommandAPDU.itrb()
                var index = 1
                // Reads records 1 to 10 with the record number in P1 and stops at the first reply
                // that ApduUtil.isSuccess rejects. Records for which parseRecord returns null are
                // skipped without ending the loop.
                while (index <= 10) {
                    rbCmdApdu[2] = index.toByte()
                    val resID: ByteArray = tag.transceive(rbCmdApdu)

                    var cardTransaction: CardTransaction? = null

                    Log.d("asdasdasd", ApduUtil.toHex(resID))

                    if (ApduUtil.isSuccess(resID)) {

                        // A reply too short for parseRecord's fixed fields throws, and the catch
                        // below then drops the whole list.
                        cardTransaction = parseRecord(resID)

                        cardTransaction?.let {
                            transactions.add(it)
                        }
                    } else {
                        break
                    }
                    index++
                }
                Collections.sort(transactions)

                histories = transactions
            } catch (e : Exception) {
                e.printStackTrace()
            }
        }


        return success
    }


    /**
     * Decodes one binary record by position: bytes 0-5 are the time digits, 6-9 go into
     * amountOther, 10-11 are a little-endian sequence number, 12-15 are the type (big-endian),
     * 16-19 and 20-23 are two little-endian balances, then come 16 more bytes. Returns null when
     * the type code is not one of the three known ones.
     */
    fun parseRecord(resID: ByteArray): CardTransaction? {
        var cardTransaction = CardTransaction()
        val byteBuffer = ByteBuffer.wrap(resID)
        val terminalTimestamp = ByteArray(6)       // Transaction/terminal time
        val amountOther = ByteArray(4)
        val prevBytes = ByteArray(16)
        byteBuffer[terminalTimestamp]
        byteBuffer[amountOther]
        // order() changes the buffer for every later read, so each read sets its own byte order;
        // without that, a read would inherit the previous order.
        val trSequence = byteBuffer.order(ByteOrder.LITTLE_ENDIAN).short
        val trType =
            byteBuffer.order(ByteOrder.BIG_ENDIAN).int
        val lastBalanceInt = byteBuffer.order(ByteOrder.LITTLE_ENDIAN).int
        val prevBalance =
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN).int

        // Only this trailing read tolerates a short record; a record under 24 bytes already fails
        // at the int reads above, and that exception reaches readCard.
        try {
            byteBuffer[prevBytes]
        } catch (e: BufferUnderflowException) {
            Log.e("dsdsd", "errorrr")
        }
        var trTypeString = ""
        // For example, type bytes 00 00 01 20 read big-endian give 0x120, a payment; 0x100 and
        // 0x150 are top-ups.
        trTypeString = if (trType == 0x00000120) {
            "Payment"
        } else if (trType == 0x00000100 || trType == 0x00000150) {
            "Topup"
        } else {
            "Unknown"
        }
        var trTime = ""
        // Each time byte prints as two hex digits, so bytes 01 01 24 08 30 00 become
        // "010124083000", which is read as ddMMyyHHmmss.
        for (i in 0..5) {
            val byteSplit = String.format("%02X", terminalTimestamp[i])
            trTime += byteSplit
        }

        val date = formatDate( trTime )

        cardTransaction.time = formatTime( trTime )
        cardTransaction.dateHeader = date
        // Detail shows the balance from bytes 20-23, while amount holds bytes 16-19.
        cardTransaction.detail = "Rp " + amountFormat.format(prevBalance)

        var formattedAsDate:Date? = null
        try {
            formattedAsDate = SimpleDateFormat("ddMMyyHHmmss").parse(trTime)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        cardTransaction.timestamp = formattedAsDate

        cardTransaction.amount = lastBalanceInt
        // type is 1 for Payment, 0 for Topup and 3 otherwise, though an Unknown record is
        // discarded by the return below.
        cardTransaction.type = if (trTypeString.equals("payment", ignoreCase = true)) 1 else if (trTypeString.equals(
                "topup",
                ignoreCase = true
            )
        ) 0 else 3
        cardTransaction.typeName = trTypeString
        return if (trTypeString.equals("unknown", ignoreCase = true)) {
            null
        } else {
            cardTransaction
        }
    }

    /**
     * Record n spans characters n*48 up to n*48+48, e.g. index 1 gives 48 to 96. An index at or
     * beyond length/48 throws StringIndexOutOfBoundsException.
     */
    fun sliceRecord(index: Int, completeTransceive: String): String {
        val linePos = index

        val recordSliced = completeTransceive.substring(linePos*48, (linePos*48)+48)

        return recordSliced
    }

    /**
     * Turns pairs of hex digits into bytes, high digit first: "10270000" gives 10 27 00 00.
     * Callers pass 8-character slices; an odd length would throw at string[i + 1].
     */
    fun hexToBytes(string: String): ByteArray {
        val result = ByteArray(string.length / 2)

        for (i in string.indices step 2) {
            val firstIndex = Character.digit(string[i], 16)
            val secondIndex = Character.digit(string[i + 1], 16)

            val octet = secondIndex + firstIndex.shl(4)
            result.set(i.shr(1), octet.toByte())
        }

        return result
    }

    /**
     * Reads the card's clock and prints it in GMT+7, so "010124083000" prints as 01 January 2024
     * (English locale) in any device zone.
     */
    fun formatDate(date: String): String {
        // Stays empty if the input does not parse, e.g. a string of letters.
        var output = ""
        try {
            val oldFormat = SimpleDateFormat("ddMMyyHHmmss")
            val newFormat = SimpleDateFormat("dd MMMM yyyy")
            newFormat.timeZone = TimeZone.getTimeZone("GMT+7:00")
            // Parsing in the print zone lets the digits pass through unchanged; otherwise the
            // device's offset would shift the hour and possibly the day.
            oldFormat.timeZone = newFormat.timeZone
            val oldTime = oldFormat.parse(date)
            output = newFormat.format(oldTime)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return output
    }

    /**
     * Same zone as formatDate: "010124083000" prints as 08:30. Returns "" on parse failure.
     */
    fun formatTime(date: String): String {
        var output = ""
        try {
            val oldFormat = SimpleDateFormat("ddMMyyHHmmss")
            val newFormat = SimpleDateFormat("HH:mm")
            newFormat.timeZone = TimeZone.getTimeZone("GMT+7:00")
            oldFormat.timeZone = newFormat.timeZone
            val oldTime = oldFormat.parse(date)
            output = newFormat.format(oldTime)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return output
    }

    /**
     * Builds a Date in the device zone from the first twelve characters of the record at index,
     * read as decimal pairs ddMMyyHHmmss.
     */
    fun parseDate(index: Int, completeTransceive: String): Date {
        val recordSliced = sliceRecord( index, completeTransceive ).substring(0, 12)

        try {
            val day = recordSliced.substring(0, 2).toInt()
            val month = recordSliced.substring(2, 4).toInt()
            val year = recordSliced.substring(4, 6).toInt()
            val hour = recordSliced.substring(6, 8).toInt()
            val minute = recordSliced.substring(8, 10).toInt()
            val second = recordSliced.substring(10, 12).toInt()

            val cal = Calendar.getInstance()
            // Calendar months start at 0 and the year has two digits, so "010124083000" becomes 1
            // January 2024 08:30:00. Milliseconds keep the current time's value.
            cal.set( year+2000, month-1, day, hour, minute, second)
            return cal.time
        } catch (e: Exception) {
            // Any bad digit falls back to the current moment with only the year set to 2000, so
            // the record still yields a transaction.
            val cal = Calendar.getInstance()
            cal.set(Calendar.YEAR, 2000)
            return cal.time
        }
    }
}
