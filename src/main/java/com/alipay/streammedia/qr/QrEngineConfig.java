/*
 * Collects the engine size, the 1-D mode and the model file paths. A Builder fixes width, height
 * and onedMode in its constructor, takes the paths through three grouped setters, and build copies
 * every value into the public fields. Paths that are never set stay null. The fields of a built
 * object are public and not final, so a caller can still change them after build.
 */
package com.alipay.streammedia.qr;

/**
 * Settings that QRNativeEngineApi.init hands to the engine: the detect size, the enabled 1-D code
 * bits (ScanSDK.ONED_*) and the model file paths.
 */
public class QrEngineConfig {
    public int width;
    public int height;
    public int onedMode;
    public String qrModelFile;
    public String onedSegmentationModelFile;
    public String onedCode128WholeClassifyModelFile;
    public String onedCode128OneByOneClassifyModelFile;
    public String onedEan13WholeClassifyModelFile;
    public String onedEan13OneByOneClassifyModelFile;
    public String ocrDetectModelFile;
    public String ocrRecognizeModelFile;
    public String ocrLexiconFile;
    public String ocrConfigFile;
    public String ocrTransformModelFile;

    /**
     * Private, so instances come only from Builder.build; the values are copied, so a setter
     * called on the Builder afterwards leaves this object unchanged.
     */
    private QrEngineConfig(Builder builder) {
        width = builder.width;
        height = builder.height;
        onedMode = builder.onedMode;
        qrModelFile = builder.qrModelFile;
        onedSegmentationModelFile = builder.onedSegmentationModelFile;
        onedCode128WholeClassifyModelFile = builder.onedCode128WholeClassifyModelFile;
        onedCode128OneByOneClassifyModelFile = builder.onedCode128OneByOneClassifyModelFile;
        onedEan13WholeClassifyModelFile = builder.onedEan13WholeClassifyModelFile;
        onedEan13OneByOneClassifyModelFile = builder.onedEan13OneByOneClassifyModelFile;
        ocrDetectModelFile = builder.ocrDetectModelFile;
        ocrRecognizeModelFile = builder.ocrRecognizeModelFile;
        ocrLexiconFile = builder.ocrLexiconFile;
        ocrConfigFile = builder.ocrConfigFile;
        ocrTransformModelFile = builder.ocrTransformModelFile;
    }

    public static class Builder {
        /**
         * Final and set only in the Builder constructor, so no setter can change the size or mode,
         * and every build from one Builder shares them.
         */
        private final int width;
        private final int height;
        private final int onedMode;
        private String qrModelFile;
        private String onedSegmentationModelFile;
        private String onedCode128WholeClassifyModelFile;
        private String onedCode128OneByOneClassifyModelFile;
        private String onedEan13WholeClassifyModelFile;
        private String onedEan13OneByOneClassifyModelFile;
        private String ocrDetectModelFile;
        private String ocrRecognizeModelFile;
        private String ocrLexiconFile;
        private String ocrConfigFile;
        private String ocrTransformModelFile;

        public Builder(int width, int height, int onedMode) {
            this.width = width;
            this.height = height;
            this.onedMode = onedMode;
        }

        public Builder setQrModelFile(String path) {
            qrModelFile = path;
            return this;
        }

        /**
         * Sets all five 1-D paths together; a second call replaces every one, so passing null
         * clears a path set earlier.
         */
        public Builder setOnedModelFile(String segmentation, String code128Whole, String code128OneByOne,
                                        String ean13Whole, String ean13OneByOne) {
            onedSegmentationModelFile = segmentation;
            onedCode128WholeClassifyModelFile = code128Whole;
            onedCode128OneByOneClassifyModelFile = code128OneByOne;
            onedEan13WholeClassifyModelFile = ean13Whole;
            onedEan13OneByOneClassifyModelFile = ean13OneByOne;
            return this;
        }

        /**
         * The five OCR paths follow the same rule: they are set together, and a second call
         * replaces all of them.
         */
        public Builder setOcrModelFiles(String detect, String recognize, String lexicon, String config,
                                        String transform) {
            ocrDetectModelFile = detect;
            ocrRecognizeModelFile = recognize;
            ocrLexiconFile = lexicon;
            ocrConfigFile = config;
            ocrTransformModelFile = transform;
            return this;
        }

        /**
         * Each call makes a new object from the current values, so one Builder can yield several
         * configs, for example one before and one after setQrModelFile.
         */
        public QrEngineConfig build() {
            return new QrEngineConfig(this);
        }
    }
}
