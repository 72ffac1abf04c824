/*
 * Maps the numbers 0 to 3 of a search-type field to SONG_ID, ARTIST, FILE_NAME and SONG_TITLE and
 * back. The value map and the verifier both call forNumber, so a number counts as in range exactly
 * when forNumber returns a constant.
 */
package com.britenia.djlobo.contracts.common;

public final class SearchTypeOuterClass {
    private SearchTypeOuterClass() {
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public enum SearchType implements com.google.protobuf.Internal.EnumLite {
        SONG_ID(0),
        ARTIST(1),
        FILE_NAME(2),
        SONG_TITLE(3),
        /**
         * UNRECOGNIZED holds -1, but forNumber never returns it, and getNumber throws if called on
         * it.
         */
        UNRECOGNIZED(-1);

        public static final int ARTIST_VALUE = 1;
        public static final int FILE_NAME_VALUE = 2;
        public static final int SONG_ID_VALUE = 0;
        public static final int SONG_TITLE_VALUE = 3;
        private final int value;
        private static final com.google.protobuf.Internal.EnumLiteMap<SearchType> internalValueMap = new com.google.protobuf.Internal.EnumLiteMap<SearchType>() {
            public SearchType findValueByNumber(int number) {
                return SearchType.forNumber( number);
            }
        };

        private static final class SearchTypeVerifier implements com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new SearchTypeVerifier();

            private SearchTypeVerifier() {
            }

            public boolean isInRange(int number) {
                // A null from forNumber is the only out-of-range signal, so -1 and 4 both give
                // false here, while 0 through 3 give true.
                return SearchType.forNumber(number) != null;
            }
        }

        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Deprecated
        public static SearchType valueOf(int value) {
            return forNumber(value);
        }

        public static SearchType forNumber(int value) {
            if (value == 0) {
                return SONG_ID;
            }
            if (value == 1) {
                return ARTIST;
            }
            if (value == 2) {
                return FILE_NAME;
            }
            // Numbers that pass the first three checks reach here; 3 goes on to SONG_TITLE, and
            // anything else, such as 7 or -1, returns null.
            if (value != 3) {
                return null;
            }
            return SONG_TITLE;
        }

        public static com.google.protobuf.Internal.EnumLiteMap<SearchType> internalGetValueMap() {
            return internalValueMap;
        }

        public static com.google.protobuf.Internal.EnumVerifier internalGetVerifier() {
            return SearchTypeVerifier.INSTANCE;
        }

        private SearchType(int value) {
            this.value = value;
        }
    }
}
