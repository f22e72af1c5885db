/*
 * Holds an immutable pair of country and language codes, compared and hashed by value so equal
 * pairs can serve as map keys or set members.
 */
package de.torvatec.connected.lib.locale;

import kotlin.jvm.internal.Intrinsics;

public final class CountryAndLanguage {

    private final String countryCode;
    private final String languageCode;

    /**
     * Both codes are checked before assignment, so a null code fails here rather than in later
     * comparisons.
     */
    public CountryAndLanguage( String countryCode, String languageCode ) {
        super();
        Intrinsics.checkParameterIsNotNull( countryCode, "countryCode" );
        Intrinsics.checkParameterIsNotNull( languageCode, "languageCode" );
        this.countryCode = countryCode;
        this.languageCode = languageCode;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final String getLanguageCode() {
        return this.languageCode;
    }

    @Override
    public boolean equals( Object object ) {
        // An identical reference is equal at once; otherwise the other object must be a
        // CountryAndLanguage whose two codes both match.
        if( this != object ) {
            if( object instanceof CountryAndLanguage ) {
                CountryAndLanguage other = ( CountryAndLanguage ) object;
                if( Intrinsics.areEqual( this.countryCode, other.countryCode ) && Intrinsics.areEqual( this.languageCode, other.languageCode ) ) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String value = this.countryCode;
        int languageHash = 0;
        int countryHash = value != null ? value.hashCode() : 0;
        value = this.languageCode;
        if( value != null ) {
            languageHash = value.hashCode();
        }
        // For example, country "A" (hash 65) and language "B" (hash 66) give 65 * 31 + 66 = 2081.
        return countryHash * 31 + languageHash;
    }

    @Override
    public String toString() {
        return "CountryAndLanguage(countryCode=" + this.countryCode + ", languageCode=" + this.languageCode + ")";
    }
}
