package Btax.f4970y10;

public class c4970s extends c4970{
  /**
   * Runs the Form 4970 steps on the 4970S fields, taking the secondary filer branch.
   */
  public c4970s(){
    m_root = "4970S";
  }
}
