/*
 * Assigns codes 0-24 to tag protocols: two beacon formats (1 and 2) and barcode symbologies
 * (3-24). toString gives a display name by code, and discoverMatchingEnum turns a code back into
 * its constant. Both fall back to an unknown result for codes outside the list.
 */
package com.dalrario.nucleuslib.types;

public enum TagProtocolType {
    UNKNOWN(0),
    IBEACON(1),
    EDDYSTONE(2),
    BARCODE_UPCA(3),
    BARCODE_UPCE(4),
    BARCODE_EAN13(5),
    BARCODE_EAN8(6),
    BARCODE_JAN13(7),
    BARCODE_ISBN(8),
    BARCODE_ISSN(9),
    BARCODE_CODE_39(10),
    BARCODE_CODE_128(11),
    BARCODE_ITF(12),
    BARCODE_CODE_93(13),
    BARCODE_CODABAR(14),
    BARCODE_GS1_DATABAR(15),
    BARCODE_MSI_PLESSEY(16),
    BARCODE_QR_CODE(17),
    BARCODE_DATAMATRIX_CODE(18),
    BARCODE_PDF417(19),
    BARCODE_AZTEC(20),
    BARCODE_GS1_128(21),
    BARCODE_CODE_11(22),
    BARCODE_ITF14(23),
    BARCODE_GENERIC(24);
    
    /**
     * This numeric code identifies the protocol, and both toString and discoverMatchingEnum key on
     * it.
     */
    private int value;
    
    TagProtocolType(int value){
        this.value = value;
    }
    
    public int getValue() {
        return this.value;
    }
    
    @Override
    public String toString(){
        // The chain tests 17 (QR) out of numeric order, right after the beacon codes. Order does
        // not change the result, because each code appears in only one branch. Among the current
        // constants, only UNKNOWN (0) has no branch and reaches the final "Unknown".
        if(this.value == 1) return "iBeacon";
        else if(this.value == 2) return "Eddystone";
        else if(this.value == 17) return "QR Code Barcode";
        else if(this.value == 3) return "UPC-A Barcode";
        else if(this.value == 4) return "UPC-E Barcode";
        else if(this.value == 5) return "EAN13 Barcode";
        else if(this.value == 6) return "EAN8 Barcode";
        else if(this.value == 7) return "JAN13 Barcode";
        else if(this.value == 8) return "ISBN Barcode";
        else if(this.value == 9) return "ISSN Barcode";
        else if(this.value == 10) return "CODE-39 Barcode";
        else if(this.value == 11) return "CODE-128 Barcode";
        else if(this.value == 12) return "ITF Barcode";
        else if(this.value == 13) return "CODE-93 Barcode";
        else if(this.value == 14) return "CODABAR Barcode";
        else if(this.value == 15) return "GS1 DATABAR Barcode";
        else if(this.value == 16) return "MSI PLESSEY Barcode";
        else if(this.value == 18) return "DATAMATRIX CODE Barcode";
        else if(this.value == 19) return "PDF417 Barcode";
        else if(this.value == 20) return "AZTEC Barcode";
        else if(this.value == 21) return "GS1 128 Barcode";
        else if(this.value == 22) return "CODE11 Barcode";
        else if(this.value == 23) return "ITF14 Barcode";
        else if(this.value == 24) return "GENERIC Barcode";

        return "Unknown";
    }
    
    /**
     * Scans values() in declaration order and returns the first constant with the given code; for
     * example, 11 gives BARCODE_CODE_128, while 25 or -1 gives UNKNOWN.
     */
    public static TagProtocolType discoverMatchingEnum(int arg) {
        TagProtocolType result = UNKNOWN;

        for (TagProtocolType token : TagProtocolType.values()) {
            if (token.getValue() == arg) {
                result = token;
                break;
            }
        }
        return result;
    }
}
