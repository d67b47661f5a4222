import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/** The run's output, read line by line from standard input. */
public class Entrada {
    private BufferedReader lector;

    public Entrada(){
      this.lector = new BufferedReader(new InputStreamReader(System.in));
    }

    /** Returns the next line, or null at the end of the input or when it can't be read. */
    public String leeLinea(){
      try {
        return lector.readLine();
      } catch (IOException e) {
        return null;
      }
    }
}
