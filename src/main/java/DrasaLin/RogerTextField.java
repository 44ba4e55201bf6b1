/*
 * A JTextField with an optional length limit: setMaxLength installs a document that drops, rather
 * than truncates, any insertion that would push the length past n.
 */
package DrasaLin;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class RogerTextField extends JTextField {

	public RogerTextField() {
		super();
	}

	public RogerTextField(int colonne) {
		super(colonne);
	}

	// non si possono scrivere piu' di n caratteri
	public void setMaxLength(final int n) {
		setDocument(new PlainDocument() {
			public void insertString(int pos, String s, AttributeSet a) throws BadLocationException {
				if (s!=null && getLength()+s.length()<=n) super.insertString(pos,s,a);
			}
		});
	}
}
