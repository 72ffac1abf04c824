/*
 * Maps the wire numbers 0 to 3 of a platform field to enum constants and back. It also exposes a
 * lookup map and a range verifier, and both call forNumber, so all three agree on which numbers
 * are valid.
 */
package com.britenia.djlobo.contracts.common;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;

public final class PlatformOuterClass {
    private PlatformOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public enum Platform implements Internal.EnumLite {
        Android(0),
        Apple(1),
        Web(2),
        Unknown(3),
        /**
         * UNRECOGNIZED carries -1 and forNumber never returns it; it is separate from Unknown,
         * which has the real number 3.
         */
        UNRECOGNIZED(-1);

        public static final int Android_VALUE = 0;
        public static final int Apple_VALUE = 1;
        public static final int Unknown_VALUE = 3;
        public static final int Web_VALUE = 2;
        private final int value;
        private static final Internal.EnumLiteMap<Platform> internalValueMap = new Internal.EnumLiteMap<Platform>() {
            public Platform findValueByNumber(int number) {
                return Platform.forNumber( number);
            }
        };

        private static final class PlatformVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new PlatformVerifier();

            private PlatformVerifier() {
            }

            public boolean isInRange(int number) {
                return Platform.forNumber(number) != null;
            }
        }

        public final int getNumber() {
            // Only UNRECOGNIZED has no usable number, so asking it for one throws instead of
            // returning -1.
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Deprecated
        public static Platform valueOf(int value) {
            return forNumber(value);
        }

        public static Platform forNumber(int value) {
            if (value == 0) {
                return Android;
            }
            if (value == 1) {
                return Apple;
            }
            if (value == 2) {
                return Web;
            }
            // Any number outside 0 to 3 ends here as null; for example, 5 fails the three equality
            // checks and then this one, while 3 skips it and yields Unknown.
            if (value != 3) {
                return null;
            }
            return Unknown;
        }

        public static Internal.EnumLiteMap<Platform> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return PlatformVerifier.INSTANCE;
        }

        private Platform(int value) {
            this.value = value;
        }
    }
}
