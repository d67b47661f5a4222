import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

/** The expected file, read line by line. */
public class Fichero {
    private BufferedReader lector;

    public Fichero(String nombre) throws FileNotFoundException {
      this.lector = new BufferedReader(new FileReader(nombre));
    }

    /** Returns the next line, or null at the end of the file or when it can't be read. */
    public String leeLinea(){
      try {
        return lector.readLine();
      } catch (IOException e) {
        return null;
      }
    }

    public void cierra(){
      try {
        lector.close();
      } catch (IOException e) {
      }
    }
}
