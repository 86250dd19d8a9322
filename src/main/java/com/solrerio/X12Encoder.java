package com.solrerio;

public final class X12Encoder extends Encoder2 {
    @Override // com.solrerio.Encoder2
    public int encodeChar(char c, StringBuilder sb) {
        if (c == '\r') {
            sb.append('\u0000');
        } else if (c == '*') {
            sb.append((char) 1);
        } else if (c == '>') {
            sb.append((char) 2);
        } else if (c == ' ') {
            sb.append((char) 3);
        } else if (c >= '0' && c <= '9') {
            sb.append((char) (c - '0' + 4));
        } else if (c >= 'A' && c <= 'Z') {
            sb.append((char) ((c - 'A') + 14));
        } else {
            EscapeValidator.illegalCharacter(c);
            throw null;
        }
        return 1;
    }

    @Override // com.solrerio.Encoder2
    public void encode(ChunkWriter chunkWriter) {
        StringBuilder sb = new StringBuilder();
        while (chunkWriter.hasMoreCharacters()) {
            char c = chunkWriter.getCurrentChar();
            chunkWriter.pos++;
            encodeChar(c, sb);
            if (sb.length() % 3 == 0) {
                Encoder2.writeNextTriplet(chunkWriter, sb);
                int newMode = EscapeValidator.lookAheadTest(chunkWriter.getMessage(), chunkWriter.pos, getEncodingMode());
                if (newMode != getEncodingMode()) {
                    chunkWriter.signalEncoderChange(newMode);
                    break;
                }
            }
        }
        handleEndOfData(chunkWriter, sb);
    }

    @Override // com.solrerio.Encoder2
    public int getEncodingMode() {
        return 3;
    }

    @Override // com.solrerio.Encoder2
    public void handleEndOfData(ChunkWriter chunkWriter, StringBuilder sb) {
        chunkWriter.updateSymbolInfo();
        int available = chunkWriter.getSymbolInfo().getDataCapacity() - chunkWriter.getCodewordCount();
        int length = sb.length();
        chunkWriter.pos -= length;
        if (chunkWriter.getRemainingCharacters() > 1 || available > 1 || chunkWriter.getRemainingCharacters() != available) {
            chunkWriter.writeCodeword('\u00fe');
        }
        if (chunkWriter.getNewEncoding() < 0) {
            chunkWriter.signalEncoderChange(0);
        }
    }
}
