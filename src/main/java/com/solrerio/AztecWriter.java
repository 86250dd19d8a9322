/*
 * Encodes a string as an Aztec barcode with the ZXing Encoder and scales the resulting matrix into
 * a BitMatrix of the requested size. encode reads optional hints for charset, error-correction
 * percent and layer count. encodeAztec checks the format and converts the text to bytes, and
 * scaleMatrix does the sizing.
 */
package com.solrerio;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.aztec.encoder.AztecCode;
import com.google.zxing.aztec.encoder.Encoder;
import com.google.zxing.common.BitMatrix;

import java.nio.charset.Charset;
import java.util.Map;

public final class AztecWriter implements BarcodeEncoder {
    /**
     * This charset is used when no CHARACTER_SET hint is given, so characters outside ISO-8859-1
     * are replaced when the text is converted to bytes.
     */
    public static final Charset DEFAULT_CHARSET = Charset.forName("ISO-8859-1");

    // Centers the code in the requested size, scaled up by a whole multiple
    public static BitMatrix scaleMatrix(AztecCode bitMatrixSource, int width, int height) {
        BitMatrix input = bitMatrixSource.getMatrix();
        if (input != null) {
            int inputWidth = input.getWidth();
            int inputHeight = input.getHeight();
            int outputWidth = Math.max(width, inputWidth);
            int outputHeight = Math.max(height, inputHeight);
            // Example: a 15x15 code requested at 100x80 gives a multiple of min(6, 5) = 5, a 75x75
            // image, left padding 12 and top padding 2. A request smaller than the code keeps the
            // code's own size, with multiple 1 and no padding.
            int multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight);
            int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
            int topPadding = (outputHeight - (inputHeight * multiple)) / 2;
            BitMatrix barcodeMatrix = new BitMatrix(outputWidth, outputHeight);
            int outputY = topPadding;
            for (int inputY = 0; inputY < inputHeight; inputY++) {
                int outputX = leftPadding;
                for (int inputX = 0; inputX < inputWidth; inputX++) {
                    if (input.get(inputX, inputY)) {
                        barcodeMatrix.setRegion(outputX, outputY, multiple, multiple);
                    }
                    outputX += multiple;
                }
                outputY += multiple;
            }
            return barcodeMatrix;
        }
        // This is reached only when the encoder produced no matrix.
        throw new IllegalStateException();
    }

    public static BitMatrix encodeAztec(String str, BarcodeFormat barcodeFormat, int width, int height, Charset charset, int eccPercent, int layers) {
        if (barcodeFormat == BarcodeFormat.AZTEC) {
            return scaleMatrix(Encoder.encode(str.getBytes(charset), eccPercent, layers), width, height);
        }
        throw new IllegalArgumentException("Can only encode AZTEC, but got " + barcodeFormat);
    }

    @Override // com.solrerio.BarcodeEncoder
    public BitMatrix encode(String str, BarcodeFormat barcodeFormat, int width, int height, Map<EncodeHintType, ?> map) {
        // These defaults apply when the map is null or a key is absent: 33 percent error
        // correction and a layer count of 0.
        int eccPercent = 33;
        Charset charset = DEFAULT_CHARSET;
        int layers = 0;
        if (map != null) {
            if (map.containsKey(EncodeHintType.CHARACTER_SET)) {
                charset = Charset.forName(map.get(EncodeHintType.CHARACTER_SET).toString());
            }
            if (map.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                // Hint values are read through toString, so a String or an Integer both work. A
                // non-numeric value throws NumberFormatException.
                eccPercent = Integer.parseInt(map.get(EncodeHintType.ERROR_CORRECTION).toString());
            }
            if (map.containsKey(EncodeHintType.AZTEC_LAYERS)) {
                layers = Integer.parseInt(map.get(EncodeHintType.AZTEC_LAYERS).toString());
            }
        }
        return encodeAztec(str, barcodeFormat, width, height, charset, eccPercent, layers);
    }
}
