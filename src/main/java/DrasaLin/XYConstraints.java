package DrasaLin;

// posizione e misura di un componente in XYLayout (larghezza o altezza <=0: quella preferita)
public class XYConstraints {

	int x, y, width, height;

	public XYConstraints(int x, int y, int width, int height) {
		this.x=x;
		this.y=y;
		this.width=width;
		this.height=height;
	}
}
