/*
 * Tests Principal by running its main method with a chosen argument list and text on standard
 * input, where the first argument names the expected file. Each test asserts the exact text
 * printed for a case: case-insensitive matches, counted differences, sorting after a
 * getPlayListsIDs(); line, unequal line counts, first-line size checks and argument errors.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;

public class PrincipalTest {
    /**
     * Printed after both kinds of line-count mismatch message, as the asserts in
     * avisaDeDistintoNumeroDeLineas show.
     */
    private static final String FIN = "Error: hay diferente número de líneas entre la salida generada y la esperada. Juego de pruebas no superado.\n";

    /** Runs Principal.main with the given standard input; returns what it printed on both streams. */
    private static String ejecuta(String salida, String... args) throws Exception {
      InputStream in = System.in;
      // The real streams are kept so the finally block can restore them; otherwise later tests
      // would read from and print into this test's buffers.
      PrintStream out = System.out, err = System.err;
      ByteArrayOutputStream texto = new ByteArrayOutputStream();
      // Standard output and error share one autoflushing stream, so the returned text holds both
      // in the order they were printed.
      PrintStream impresor = new PrintStream(texto, true, "UTF-8");
      System.setIn(new ByteArrayInputStream(salida.getBytes(StandardCharsets.UTF_8)));
      System.setOut(impresor);
      System.setErr(impresor);
      try {
        Principal.main(args);
      } finally {
        System.setIn(in);
        System.setOut(out);
        System.setErr(err);
      }
      return texto.toString("UTF-8");
    }

    private static String compara(String esperado, String salida) throws Exception {
      // The expected text goes in a temporary file because Principal takes the expected data as a
      // file path.
      File fichero = File.createTempFile("esperado", ".txt");
      fichero.deleteOnExit();
      Files.writeString(fichero.toPath(), esperado);
      return ejecuta(salida, fichero.getPath());
    }

    @Test
    public void coincideSinTenerEnCuentaMayusculas() throws Exception {
      assertEquals("No se han encontrado diferencias, juego de pruebas superado.\n", compara("Lista 2\nHola\n", "lista 2\nHOLA\n"));
    }

    @Test
    public void cuentaCadaDiferencia() throws Exception {
      assertEquals("Diferencia localizada en la línea: 2\n-Esperada: a\n-Ejecución: b\nSe ha encontrado 1 diferencia. Juego de pruebas no superado.\n", compara("x\na\n", "x\nb\n"));
      // Two differences print three lines each, so with a limit of seven the sixth piece onward is
      // the closing summary.
      assertEquals("Se han encontrado 2 diferencias. Juego de pruebas no superado.\n", compara("a\nb\n", "c\nd\n").split("\n", 7)[6]);
    }

    @Test
    public void ordenaSoloLaLineaTrasGetPlayListsIDs() throws Exception {
      assertEquals("Diferencia localizada en la línea: 3\n-Esperada: b,a\n-Ejecución: a,b\nSe ha encontrado 1 diferencia. Juego de pruebas no superado.\n", compara("getPlayListsIDs();\n1,2,3\nb,a\n", "getPlayListsIDs();\n3,1,2\na,b\n"));
    }

    @Test
    public void avisaDeDistintoNumeroDeLineas() throws Exception {
      assertEquals("Error: se esperan más líneas y la ejecución ha dejado de generar líneas en la línea: 1\n" + FIN, compara("a\nb\n", "a\n"));
      assertEquals("Error: se ha llegado al final del fichero correcto, pero la ejecución sigue generando líneas.\n" + FIN, compara("a\n", "a\nb\n"));
      assertEquals("Error: se ha llegado al final del fichero correcto, pero la ejecución sigue generando líneas.\n" + FIN, compara("", "a\n"));
      assertEquals("Error: se esperan más líneas y la ejecución ha dejado de generar líneas en la línea: 0\n" + FIN, compara("a\n", ""));
    }

    @Test
    public void compruebaElNumeroDeLasPrimerasLineas() throws Exception {
      // Only this message is expected, with no FIN and no difference report.
      assertEquals("Error: los tamaños son diferentes en la línea 1\n", compara("lista 3\n", "lista 4\n"));
    }

    @Test
    public void avisaDeErroresEnElArgumento() throws Exception {
      assertEquals("Error: no se ha especificado el fichero esperado.\n", ejecuta(""));
      assertEquals("Error: no se ha podido abrir el fichero indicado no-existe.txt\n", ejecuta("", "no-existe.txt"));
    }
}
