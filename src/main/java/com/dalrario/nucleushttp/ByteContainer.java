/*
 * Copies a whole byte array, or a slice given by offset and length, into a private array and can
 * print those bytes to standard output in hex or decimal. Bytes are printed in groups of ten,
 * twenty to a line, and main runs both constructors on a sixteen-byte sample.
 */
package com.dalrario.nucleushttp;

/**
 * Holds a copy of an array of bytes.
 */
class ByteContainer {
    private byte[] bytez;

    public ByteContainer(byte[] data) {
        bytez = new byte[data.length];
        System.arraycopy(data, 0, bytez, 0, data.length);
    }

    public ByteContainer(byte[] data, int offset, int length) {
        bytez = new byte[length];
        System.arraycopy(data, offset, bytez, 0, length);
    }

    public byte[] getBytes() {
        // Returns the stored array itself, so a caller that changes it changes this container's
        // bytes.
        return bytez;
    }

    public void dumpBytes(boolean hexFlag) {
        for (int ii = 0; ii < bytez.length; ii++) {
            // An extra space goes before every tenth byte and a line break before every twentieth;
            // sixteen bytes print as ten values, a gap, then six values.
            if (ii > 0 && ii % 10 == 0) {
                if (ii % 20 == 0) {
                    System.out.println();
                } else {
                    System.out.print( " ");
                }
            }
            if (hexFlag) {
                // The & 0xFF mask turns signed bytes into the range 0 to 255, so -1 prints as ff
                // or 255 rather than a negative number.
                System.out.print(String.format("%02x ", (int)bytez[ii] & 0xFF));
            } else {
                System.out.print(String.format("%03d ", (int)bytez[ii] & 0xFF));
            }
        }
        System.out.println();
    }

    public static void main(String[] args) {
        System.out.println("start");
        byte[] test = { 9, 8, 7, 6, 5, 4, 3, 2, 1, 10, 11, 12, 13, 14, 15, 22 };
        ByteContainer bc = new ByteContainer(test);
        bc.dumpBytes(true);

        bc = new ByteContainer(test, 2, 5);
        bc.dumpBytes(true);

        System.out.println("end");
    }
}
