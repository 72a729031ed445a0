/*
 * Computes investment credit fields: most lines multiply an input field by a fixed rate, some
 * pairs keep the smaller result, and field 0135 sums the group totals. P3468 is set only when that
 * sum is positive. docalc reads and writes fields without keeping state between calls.
 */
package Btax.f3468y10;

import Btax.base.calc;

public class cform_3468 extends calc{

public cform_3468(){}
public void docalc() {
  ////////////////////////////////////////////////////////////////////////
  //                             Form 3468 Calculations
  ////////////////////////////////////////////////////////////////////////
  addTitle("Form 3468 - Investment Credit");
  setBoolean("rbF3468", true);

  getLong("mF3468_0045");
  getLong("mF3468_0050");
  // Each product is float and is stored through setLong.
  setLong("mF3468_0063", getLong("mF3468_0060") * .13f);
  setLong("mF3468_0067", getLong("mF3468_0065") * .10f);
  setLong("mF3468_0071", getLong("mF3468_0070")* .26f);

  long io = getLong("mF3468_0074");
  long totalIO_enrgy = setLong("mF3468_0075", io * .20f);

  long quali_rehab= getLong("mF3468_0083");

  long o_credit_base = setLong("mF3468_0087", getLong("mF3468_0085") * .10f);
  long b_credit_base = setLong("mF3468_0091", getLong("mF3468_0089") * .10f);
  long supercond_credit_base = setLong("mF3468_0095", getLong("mF3468_0093") * .10f);
  long qualified_clean_credit_base = setLong("mF3468_0099", getLong("mF3468_0097") * .10f);

  // Field 0101 keeps the smaller of the 0095 and 0099 amounts.
  long q_clean_credit_991060 = setLong("mF3468_0101", Math.min(supercond_credit_base, qualified_clean_credit_base));

  long low_income_comm = setLong("mF3468_0105", getLong("mF3468_0103") * .10f);
  // Per-unit amount: 10 units in 0107 give 2000.
  long dis_intern_credit = setLong("mF3468_0109", getLong("mF3468_0107") * 200L);

  // With 50000 in 0103 (5000 at 10%) and 10 units in 0107 (2000), 0111 holds 2000.
  long smaller = setLong("mF3468_0111", Math.min(low_income_comm, dis_intern_credit));
  // Adds 0087, 0091, the smaller 0111 and the smaller 0101.
  long qualified_certified_credit = setLong("mF3468_0113", o_credit_base+b_credit_base+smaller+q_clean_credit_991060);

long regenerative_enrg =setLong("mF3468_0117", getLong("mF3468_0115") * .20f);
long IO_Investment = setLong("mF3468_0121",getLong("mF3468_0119")* .15f);

long qualifying_adv_enrgy = setLong("mF3468_0123",regenerative_enrg+IO_Investment);
	long qualifying_gasify = setLong("mF3468_0127", getLong("mF3468_0125") * .2f);

//bonus
long bonus_credit = getLong("mF3468_0130");
// Adds the rehab base 0083 unscaled plus the bonus 0130 as entered.
long Elective_allowed = setLong("mF3468_0135",quali_rehab + totalIO_enrgy + qualified_certified_credit + qualifying_adv_enrgy + qualifying_gasify + bonus_credit);
setBoolean("P3468", !(Elective_allowed <= 0));
}
}
