/*
 * Starts external targets through Runtime.exec. The first two methods pass a URL or path to
 * Windows rundll32 with url.dll's FileProtocolHandler, which opens it with its associated program,
 * while the two-argument Program runs an executable directly with one argument. An IOException is
 * reported through RogerUtility.avviso and standard output.
 */
package DrasaLin;

import java.io.IOException;

public class RogerRun 
{
	private static final String WIN_PATH = "rundll32";
	private static final String WIN_FLAG = "url.dll,FileProtocolHandler";

	/**Metodo statico che esegue la "explorer" del browser internet - verrà caricato l'indirizzo
	specificato dal parametro url*/
	public static void Explorer(String url)
	{
		String cmd = null;
		try 
		{
			// cmd is built only for the messages; exec gets the parts as an array, so no shell
			// parses the URL.
			cmd = WIN_PATH+" "+WIN_FLAG+" "+"http://"+url;
			Runtime.getRuntime().exec(new String[] {WIN_PATH,WIN_FLAG,"http://"+url});
		} 
		catch (IOException x) 
		{
			RogerUtility.avviso("Errore: "+cmd+ " - "+ x);
			System.out.println("Errore: " + x);
		}
	}

	public static void Program(String prg)
	{
		String cmd = null;
		try 
		{
			cmd = WIN_PATH+" "+WIN_FLAG+" "+prg;
			Runtime.getRuntime().exec(new String[] {WIN_PATH,WIN_FLAG,prg});
			System.out.println(cmd);
		} 
		catch (IOException x) 
		{
			RogerUtility.avviso("Errore: "+cmd+ " - "+ x);
			System.out.println("Errore: " + x);
		}
	}

	public static void Program(String prg, String arg1)
	{
		// The program and its argument go to exec as separate array elements, without rundll32.
		String cmd[] = new String[2];
		cmd[0] = prg;
		cmd[1] = arg1;
		try 
		{
			Runtime.getRuntime().exec(cmd);
		} 
		catch (IOException x) 
		{
			RogerUtility.avviso("Errore: "+prg+" "+arg1+ " - "+ x);
			System.out.println("Errore: " + x);
		}
	}
		
}
