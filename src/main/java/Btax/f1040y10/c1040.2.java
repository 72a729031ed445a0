package Btax.f1040y10;

import Btax.base.calc;

public class c1040 extends calc {

    public void addIncome( String itemName , long value ) {

        // Make sure that the pointer to the statement has been allocated.
        String Pt1040_0560 = getString("@F1040_0560") ;
        // Only a value beginning with STM counts as an allocated statement; anything else gets a
        // new one, which is stored so later calls reuse it.
        if( !Pt1040_0560.startsWith("STM") ) {
            Pt1040_0560 = getNextStmt( ) ;
            setString( "@F1040_0560" , Pt1040_0560 ) ;
        }

        // Find the first empty slot, or the slot already holding this item.
        int seq = 0 ;
        String answer = "" ;
        String varname = Pt1040_0560 + "d" + String.valueOf(seq++) ;
        // Slot 0 is blanked on every call, and the search starts at slot 1.
        setString( varname , "" ) ;
        for( ; ; ) {
            varname = Pt1040_0560 + "d" + String.valueOf(seq++) ;
            answer = getString( varname ) ;
            if( answer.equalsIgnoreCase( "" ) ) break ;
            if( answer.equalsIgnoreCase( itemName ) ) break ;
        }
        // seq was post-incremented past the slot that stopped the loop, so step back to it. The
        // name match ignores case, so re-adding an item replaces its amount.
        --seq ;

        // Write out the amount.
        setString( Pt1040_0560 + "d" + String.valueOf(seq) , itemName ) ;
        setString( Pt1040_0560 + "a" + String.valueOf(seq) , "" + value ) ;

        // find sum.
        seq = 0 ;
        int sum = 0 ;
        while( true ) {
            // The total runs from slot 1 and stops at the first amount that is an empty string.
            varname = Pt1040_0560 + "a" + String.valueOf(++seq) ;
            answer = getString( varname ) ;
            if( answer.equalsIgnoreCase("") ) break ;
            sum += getLong( varname ) ;
        }
        setLong( "mF1040_0570" , sum ) ;

        // A zero amount in slot 2 means one item, so its name is shown on the form line; with more
        // items the line is blanked.
        if( getLong( Pt1040_0560 + "a" + "2" ) == 0 ) {
            setString( "sF1040_0560" , itemName ) ;
        } else {
            setString( "sF1040_0560" , "" ) ;
        }


    }

    public long CalcTax( long income ) {

        // Return the tax for the selected filing status.

        int filingStatus = 1 ;
        // With no status button set, status 1 stays and uses the last schedule.
        if( B("rbF1040_FS1") ) filingStatus = 1 ;
        else if( B("rbF1040_FS2") ) filingStatus = 2 ;
        else if( B("rbF1040_FS3") ) filingStatus = 3 ;
        else if( B("rbF1040_FS4") ) filingStatus = 4 ;
        else if( B("rbF1040_FS5") ) filingStatus = 5 ;

        return CalcTax( income , filingStatus ) ;
    }

    /**
     * Each base constant is the tax at the bottom of its bracket, e.g. 0.10 * 8375 = 837.50.
     */
    static public long CalcTax( long income , int filingStatus ) {

        double tax_due = 0.0 ;

        if( income <= 0 ) {
            tax_due = 0.0 ;
        }
        else if( income < 15L ) {
            tax_due = 1.0 ;
        }
        else if( income < 25L ) {
            tax_due = 2.0 ;
        }
        else {

            // Below 100000 the income is rounded to the middle of its table bracket.
            if( income < 100000 ) {
                if( income < 5L ) {
                    income = 0L ;
                }
                else if( income < 3000L ) {
                    // Example: 2010 becomes 2000 + 12 = 2012.
                    income = (income / 25L) * 25L + 12L ;
                }
                else if( income < 100000L ) {
                    // Example: 40000 becomes 40025; at status 1 that gives 0.25 * 6025 + 4681.25 =
                    // 6187.50, then 6188.
                    income = (income / 50L) * 50L + 25L ;
                }
            }

            // Calculate the tax as a function of income and filing status.
            if( income <= 0 ) tax_due = 0.0 ;
            else if( filingStatus == 2 || filingStatus == 5 ) {
               // Statuses 2 and 5 share this schedule.
               if ( income < 16750L )  tax_due=0.10 * income ;
               else if ( income < 68000L )  tax_due=0.15 * (income-16750L) +
                     1675.00 ;
               else if ( income < 137300L )  tax_due=0.25 * (income-68000L) +
                     9362.50 ;
               else if ( income < 209250L )  tax_due=0.28 * (income-137300L) +
                     26687.50 ;
               else if ( income < 373650L )  tax_due=0.33 * (income-209250L) +
                     46833.50 ;
               else tax_due=0.35 * (income-373650L) + 101085.50 ;
            }
            else if( filingStatus == 3 ) {
               if ( income < 8375L )  tax_due=0.10 * income ;
               else if ( income < 34000L )  tax_due=0.15 * (income-8375L) +
                     837.50 ;
               else if ( income < 68650L )  tax_due=0.25 * (income-34000L) +
                     4681.25 ;
               else if ( income < 104625L )  tax_due=0.28 * (income-68650L) +
                     13343.75 ;
               else if ( income < 186825L )  tax_due=0.33 * (income-104625L) +
                     23418.75 ;
               else tax_due=0.35 * (income-186825L) + 50542.75 ;
            }
            else if( filingStatus == 4 ) {
               if ( income < 11950L )  tax_due=0.10 * income ;
               else if ( income < 45550L )  tax_due=0.15 * (income-11950L) +
                     1195.0 ;
               else if ( income < 117650L )  tax_due=0.25 * (income-45550L) +
                     6235.0 ;
               else if ( income < 190550L )  tax_due=0.28 * (income-117650L) +
                     24260.0 ;
               else if ( income < 373650L )  tax_due=0.33 * (income-190550L) +
                     44672.0 ;
               else tax_due=0.35 * (income-373650L) + 105095.0 ;
            }
            else {
               if ( income < 8375L )  tax_due=0.10 * income ;
               else if ( income < 34000L )  tax_due=0.15 * (income-8375L) +
                     837.50 ;
               else if ( income < 82400L )  tax_due=0.25 * (income-34000L) +
                     4681.25 ;
               else if ( income < 171850L )  tax_due=0.28 * (income-82400L) +
                     16781.25 ;
               else if ( income < 373650L )  tax_due=0.33 * (income-171850L) +
                     41827.25 ;
               else tax_due=0.35 * (income-373650L) + 108421.25 ;
            }
        }
        // Rounds half up; tax_due is never negative here.
        return( (long)(0.5 + tax_due) ) ;
    }

    public boolean checkOtherIncome(String item) {
        boolean answer = false ;

        // Check the sF1040_0560 field.
        if( getString("sF1040_0560").indexOf(item) != -1 ) {
            answer = true ;
        }

        String Pt1040_0560 = getString("@F1040_0560") ;
        if( Pt1040_0560.startsWith("STM") ) {
            int seq = 0 ;
            while( true ) {
                String details = getString( Pt1040_0560 + "d" + seq++ ) ;
                if( details.equalsIgnoreCase("") ) break ;
                // Substring match, case-sensitive, unlike the ignore-case match in addIncome.
                if( details.indexOf(item) != -1 ) {
                    answer = true ;
                }
            }
        }

        return( answer ) ;
    }
    /**
     * Gives "" for an empty string; a null argument throws.
     */
    public String First( String s ) {
        String answer = "" ;
        if( s.length() > 0 ) answer = s.substring(0,1) ;
        return( answer ) ;
    }
}
