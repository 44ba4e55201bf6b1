package AlnoFen;

import DrasaLin.RogerRun;

import java.awt.event.ActionEvent;

class  MenuBarClosure16  implements java.awt.event.ActionListener {


  MenuBarClosure16() {
  }
  public void actionPerformed(ActionEvent e) {

          RogerRun.Program("manuale.pdf");

  }

}
